/*
 * Builds an ACTION_BATTERY_CHANGED intent with the level, scale, status, temperature and voltage
 * extras the tests send; callers add plugged themselves.
 */
package obnenix.BatteryWidget.piwo.advanced;

import android.content.Intent;

/** Builds the battery broadcast that Android sends. */
final class Battery {

    static Intent changed(int level, int scale, int status, int temperature, int voltage) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale)
                .putExtra("status", status).putExtra("temperature", temperature).putExtra("voltage", voltage);
    }
}
