/*
 * Tests the two battery receivers. Each one writes the fields of a battery-changed broadcast into
 * the readings preferences named by BatteryWidget_big and starts the widget's UpdateService. It
 * does this only for that action, and only when the reading differs from the stored one. Stored
 * ints are read with -1 as the marker for a missing key.
 */
package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences readings = app.getSharedPreferences(BatteryWidget_big.PREFS_NAME, 0);

    @Test
    public void changedBatteryIsStoredAndTheWidgetAskedToUpdate() {
        // Both receiver types go through the same checks. Clearing the preferences first keeps the
        // second receiver from treating the first one's identical reading as unchanged.
        for (BroadcastReceiver receiver : new BroadcastReceiver[] {new BatteryInfo_big(), new BatteryInfo_notification()}) {
            readings.edit().clear().commit();
            receiver.onReceive(app, Battery.changed(1800, 2000, 3, 287, 3912));
            assertEquals(1800, readings.getInt(BatteryWidget_big.KEY_LEVEL, -1));
            assertEquals(2000, readings.getInt(BatteryWidget_big.KEY_SCALE, -1));
            assertEquals(3, readings.getInt(BatteryWidget_big.KEY_CHARGING, -1));
            assertEquals(287, readings.getInt(BatteryWidget_big.KEY_TEMPERATURE, -1));
            assertEquals(3912, readings.getInt(BatteryWidget_big.KEY_VOLTAGE, -1));
            assertEquals(BatteryWidget_big.UpdateService.class.getName(),
                    shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void unchangedBatteryStoresNothing() {
        BatteryInfo_big receiver = new BatteryInfo_big();
        receiver.onReceive(app, Battery.changed(50, 100, 2, 300, 4000));
        // Drops the start recorded for the first reading, so the assertNull below sees only later
        // starts.
        shadowOf(app).clearStartedServices();
        // Only the scale differs here, and it alone does not count as a change: the stored scale
        // stays 100 and no service start is recorded.
        receiver.onReceive(app, Battery.changed(50, 200, 2, 300, 4000));
        assertEquals(100, readings.getInt(BatteryWidget_big.KEY_SCALE, -1));
        assertNull(shadowOf(app).getNextStartedService());
        // A temperature step from 300 to 301 does count, so the whole reading is written,
        // including the scale of 200 that was ignored before.
        receiver.onReceive(app, Battery.changed(50, 200, 2, 301, 4000));
        assertEquals(200, readings.getInt(BatteryWidget_big.KEY_SCALE, -1));
    }

    @Test
    public void otherOrMissingActionsAreOnlyLogged() {
        BatteryInfo_big receiver = new BatteryInfo_big();
        // One intent has no action and the other has a different action; neither may write a key
        // or start the service.
        receiver.onReceive(app, new Intent().putExtra("level", 40));
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED).putExtra("level", 40));
        assertTrue(readings.getAll().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
