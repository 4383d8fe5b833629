/*
 * Drives serviceNotify with sticky battery broadcasts and inspects the ongoing notification it
 * posts under the app_name id. The notification's RemoteViews are applied to a real view to read
 * the status text, the since-time text and the picture. The indicator flag in the settings decides
 * whether anything is posted: 0 means shown and 1 hidden.
 */
package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Writes the indicator flag together with a blue notification colour, so the status text
     * colour can be checked against Color.BLUE.
     */
    private void indicator(int value) {
        app.getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, 0).edit()
                .putInt(TranslucentBlurActivity.KEY_CHECKER, value)
                .putInt(TranslucentBlurActivity.KEY_COLOR_notification, Color.BLUE).commit();
    }

    private ServiceController<serviceNotify> start() {
        return Robolectric.buildService(serviceNotify.class).create().startCommand(0, 1);
    }

    private void battery(int level, int status) {
        app.sendStickyBroadcast(Battery.changed(level, 100, status, 300, 4000));
        // Idling the main looper delivers the sticky broadcast to any receiver the service has
        // registered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View shown() {
        // Applies the current contentView afresh on each call, so the result reflects the latest
        // update posted under the same id.
        return notifications.getNotification(R.string.app_name).contentView.apply(app, new FrameLayout(app));
    }

    private String since() {
        return ((TextView) shown().findViewById(R.id.notify_text2)).getText().toString();
    }

    private String status() {
        return ((TextView) shown().findViewById(R.id.notify_text)).getText().toString();
    }

    @Test
    public void ongoingNotificationShowsTheBatteryUntilStopped() {
        indicator(0);
        // The broadcast goes out before the service starts, so the first notification must come
        // from the sticky state handed over when the receiver registers.
        app.sendStickyBroadcast(Battery.changed(42, 100, 3, 300, 4000));
        ServiceController<serviceNotify> service = start();
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(R.string.app_name);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.drawable.level_list, notification.icon);
        // The icon level is the percentage, 42 of a scale of 100, and the picture resource bi_42
        // follows the same number.
        assertEquals(42, notification.iconLevel);
        View view = shown();
        TextView status = view.findViewById(R.id.notify_text);
        assertEquals(app.getString(R.string.discharging), status.getText().toString());
        assertEquals(Color.BLUE, status.getCurrentTextColor());
        assertTrue(since().startsWith(app.getString(R.string.since) + " "));
        ImageView picture = view.findViewById(R.id.ImageView01);
        assertEquals(R.drawable.bi_42, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // Destroying the service must cancel the notification and unregister its battery receiver.
        service.destroy();
        assertEquals(0, notifications.size());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void sinceTimeIsKeptWhileTheStatusStaysTheSame() throws InterruptedException {
        indicator(0);
        battery(60, 4);
        start();
        String first = since();
        Thread.sleep(1100); // the time is shown to the second
        // The level drops from 60 to 59 while status 4 is kept, and more than a second has passed,
        // so any reset of the since time would show.
        battery(59, 4);
        assertEquals(first, since());
        // Status 5 replaces 4, so the since time is taken anew.
        battery(59, 5);
        assertNotEquals(first, since());
    }

    @Test
    public void chargingNamesThePlugSourceAndUnknownStatusHasNoLabel() {
        indicator(0);
        battery(70, 1);
        start();
        // Status 1 has no label of its own. For status 2 the text names the source from the
        // plugged extra: 1 for AC, 2 for USB.
        assertTrue(status().contains("unsuported mode"));
        app.sendStickyBroadcast(Battery.changed(70, 100, 2, 300, 4000).putExtra("plugged", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.plugged_ac), status());
        app.sendStickyBroadcast(Battery.changed(71, 100, 2, 300, 4000).putExtra("plugged", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.plugged_usb), status());
    }

    @Test
    public void nothingIsPostedWithTheIndicatorOff() {
        // With the flag at 1, neither the start nor the later battery change posts anything.
        indicator(1);
        battery(50, 3);
        start();
        battery(49, 3);
        assertEquals(0, notifications.size());
    }
}
