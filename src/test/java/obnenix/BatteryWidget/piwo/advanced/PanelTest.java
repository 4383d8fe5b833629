/*
 * Tests TranslucentBlurActivity, the panel the widget opens. It labels the battery status and
 * shows voltage and temperature from sticky broadcasts. Three toggles reflect Wi-Fi, Bluetooth and
 * GPS state, its buttons start settings and market activities, and it finishes when paused.
 */
package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private TranslucentBlurActivity open() {
        // setup runs create, start and resume, so the panel's battery receiver is registered
        // before any broadcast below is sent.
        return Robolectric.buildActivity(TranslucentBlurActivity.class).setup().get();
    }

    /** Android hands the sticky battery state over after onCreate, as a broadcast does. */
    private void battery(int status, int plugged, int temperature, int voltage) {
        app.sendStickyBroadcast(Battery.changed(80, 100, status, temperature, voltage).putExtra("plugged", plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    private String clicked(Activity panel, int id) {
        panel.findViewById(id).performClick();
        // Returns the action of the next recorded activity start, so each call consumes one start.
        return shadowOf(app).getNextStartedActivity().getAction();
    }

    @Test
    public void panelShowsStatusVoltageAndTemperature() {
        TranslucentBlurActivity panel = open();
        battery(2, 2, 315, 4123);
        assertEquals(app.getString(R.string.plugged_usb), text(panel, R.id.textView3));
        // Voltage 4123 in millivolts shows as 4.12V, and temperature 315 in tenths of a degree as
        // 31.5°C.
        assertEquals("4.12V", text(panel, R.id.textView2));
        assertEquals("31.5\u00b0C", text(panel, R.id.textView1));
    }

    @Test
    public void everyStatusHasItsLabel() {
        TranslucentBlurActivity panel = open();
        // labels is indexed by status minus 3: 3 is discharging, 4 not charging, 5 full. Status 2
        // names the plug instead, here 1 for AC.
        int[] labels = {R.string.discharging, R.string.not_charging, R.string.full};
        for (int status = 3; status <= 5; status++) {
            battery(status, 1, 250, 3800);
            assertEquals(app.getString(labels[status - 3]), text(panel, R.id.textView3));
        }
        battery(2, 1, 250, 3800);
        assertEquals(app.getString(R.string.plugged_ac), text(panel, R.id.textView3));
        // Statuses 1 and 7 fall outside the labelled set and get the unsupported-mode text.
        for (int status : new int[] {1, 7}) {
            battery(status, 1, 250, 3800);
            assertTrue(text(panel, R.id.textView3).contains("unsuported mode"));
        }
    }

    @Test
    public void voltageTooShortToSplitLeavesTheLabels() {
        TranslucentBlurActivity panel = open();
        battery(3, 0, 315, 4123);
        // A voltage of 999 has only three digits, too few to split into volts. Both voltage and
        // temperature keep the previous 4.12V and 31.5°C rather than taking the new reading of
        // 290.
        battery(3, 0, 290, 999);
        assertEquals("4.12V", text(panel, R.id.textView2));
        assertEquals("31.5\u00b0C", text(panel, R.id.textView1));
    }

    @Test
    public void wifiToggleFlipsWifiToastsAndCloses() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        TranslucentBlurActivity panel = open();
        // Wi-Fi starts off, so the click must turn it on, show the enabling toast and close the
        // panel.
        panel.findViewById(R.id.toggleButton1).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals("Enabling Wifi", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isFinishing());
    }

    @Test
    public void buttonsOpenSystemSettingsTheSettingsScreenAndTheMarket() {
        TranslucentBlurActivity panel = open();
        // The mobile-network and location toggles switch nothing themselves; they open the
        // wireless and location settings screens.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, clicked(panel, R.id.toggleButton2));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, clicked(panel, R.id.toggleButton3));
        panel.findViewById(R.id.buttonSettings).performClick();
        assertEquals(main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The rate button opens this package's market page; for the more-apps button only the
        // market scheme is checked.
        panel.findViewById(R.id.buttonlike).performClick();
        assertEquals("market://details?id=obnenix.BatteryWidget.piwo.advanced",
                shadowOf(app).getNextStartedActivity().getDataString());
        panel.findViewById(R.id.buttonMoreApps).performClick();
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void togglesStartCheckedFromTheDeviceState() {
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(((ToggleButton) open().findViewById(R.id.toggleButton3)).isChecked());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Bluetooth is read from the secure setting and Wi-Fi from the connectivity manager's
        // connected Wi-Fi info. With all three on, every toggle opens checked.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.BLUETOOTH_ON, 1);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TranslucentBlurActivity panel = open();
        for (int id : new int[] {R.id.toggleButton1, R.id.toggleButton2, R.id.toggleButton3}) {
            assertTrue(((ToggleButton) panel.findViewById(id)).isChecked());
        }
    }

    @Test
    public void panelClosesWhenPaused() {
        ActivityController<TranslucentBlurActivity> panel = Robolectric.buildActivity(TranslucentBlurActivity.class).setup();
        // Pausing alone, with no finish call from the test, must leave the panel finishing.
        panel.pause();
        assertTrue(panel.get().isFinishing());
    }
}
