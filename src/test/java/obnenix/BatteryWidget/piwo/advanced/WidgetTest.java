/*
 * Tests the big widget. Its provider asks for UpdateService, which stores the battery reading in
 * the preferences of BatteryWidget_big and builds RemoteViews from those and from the settings of
 * TranslucentBlurActivity. Each check applies the RemoteViews to a fresh FrameLayout, so the
 * picture, visibilities and click target can be read.
 */
package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences readings() {
        return app.getSharedPreferences(BatteryWidget_big.PREFS_NAME, 0);
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, 0);
    }

    private View build() {
        // The service is created but sent no start command, so the views come only from what is
        // already stored.
        BatteryWidget_big.UpdateService service =
                Robolectric.buildService(BatteryWidget_big.UpdateService.class).create().get();
        return service.buildUpdate(app).apply(app, new FrameLayout(app));
    }

    private static int picture(View widget) {
        return shadowOf(((ImageView) widget.findViewById(R.id.widgetimage)).getDrawable()).getCreatedFromResId();
    }

    private static int visibility(View widget, int id) {
        return widget.findViewById(id).getVisibility();
    }

    @Test
    public void placedWidgetShowsTheBatteryAndOpensThePanel() {
        settings().edit().putInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING, 0).commit();
        app.sendStickyBroadcast(Battery.changed(72, 100, BatteryManager.BATTERY_STATUS_CHARGING, 300, 4000));
        // Placing the widget records the start of UpdateService. That intent goes to the
        // controller, so the service starts as the provider asked.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(BatteryWidget_big.class, R.layout.widget_big);
        Intent asked = shadowOf(app).getNextStartedService();
        ServiceController<BatteryWidget_big.UpdateService> service =
                Robolectric.buildService(BatteryWidget_big.UpdateService.class, asked).create().startCommand(0, 1);
        assertEquals(72, readings().getInt(BatteryWidget_big.KEY_LEVEL, -1));
        // Handling the command leads to a further start request for the service.
        assertNotNull(shadowOf(app).getNextStartedService());

        View widget = service.get().buildUpdate(app).apply(app, new FrameLayout(app));
        // Level 72 of 100 falls in the 70 band. With the charging-icon flag at 0, the icon and the
        // 160-pixel-wide text bitmap are both visible.
        assertEquals(R.drawable.piwo_70, picture(widget));
        ImageView text = widget.findViewById(R.id.tekstowytest);
        assertEquals(160, ((BitmapDrawable) text.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.VISIBLE, visibility(widget, R.id.charging));

        // Tapping the widget's root view fires its pending intent, which must open the panel.
        widget.findViewById(R.id.widget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TranslucentBlurActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Destroying the service removes its battery receiver.
        service.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void levelIsScaledAndShownInTenPointBands() {
        // 2500 of 5000 is 50 percent; 100 of 100 gives the top band; 15 of 100 drops to the 10
        // band.
        readings().edit().putInt(BatteryWidget_big.KEY_LEVEL, 2500).putInt(BatteryWidget_big.KEY_SCALE, 5000).commit();
        assertEquals(R.drawable.piwo_50, picture(build()));
        readings().edit().putInt(BatteryWidget_big.KEY_LEVEL, 100).putInt(BatteryWidget_big.KEY_SCALE, 100).commit();
        assertEquals(R.drawable.piwo_100, picture(build()));
        readings().edit().putInt(BatteryWidget_big.KEY_LEVEL, 15).commit();
        assertEquals(R.drawable.piwo_10, picture(build()));
    }

    @Test
    public void chargingIconAndTextFollowTheirSettings() {
        // With nothing in the settings, a charging battery still hides the icon and shows the
        // text. Setting the icon flag to 0 and the text flag to 1 reverses both.
        readings().edit().putInt(BatteryWidget_big.KEY_CHARGING, BatteryManager.BATTERY_STATUS_CHARGING).commit();
        View widget = build();
        assertEquals(View.INVISIBLE, visibility(widget, R.id.charging));
        assertEquals(View.VISIBLE, visibility(widget, R.id.tekstowytest));

        settings().edit().putInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING, 0)
                .putInt(TranslucentBlurActivity.KEY_CHECKER_TEXT, 1).commit();
        widget = build();
        assertEquals(View.VISIBLE, visibility(widget, R.id.charging));
        assertEquals(View.INVISIBLE, visibility(widget, R.id.tekstowytest));

        // Status full is not charging, so the icon hides again under the same settings.
        readings().edit().putInt(BatteryWidget_big.KEY_CHARGING, BatteryManager.BATTERY_STATUS_FULL).commit();
        assertEquals(View.INVISIBLE, visibility(build(), R.id.charging));
    }

    @Test
    public void enablingAndDisablingClearTheReadingsAndDisablingStopsTheService() {
        BatteryWidget_big provider = new BatteryWidget_big();
        readings().edit().putInt(BatteryWidget_big.KEY_LEVEL, 50).commit();
        // Enabling and disabling both remove the stored level, and disabling also stops
        // UpdateService.
        provider.onEnabled(app);
        assertNull(readings().getAll().get(BatteryWidget_big.KEY_LEVEL));

        readings().edit().putInt(BatteryWidget_big.KEY_LEVEL, 50).commit();
        provider.onDisabled(app);
        assertNull(readings().getAll().get(BatteryWidget_big.KEY_LEVEL));
        assertEquals(BatteryWidget_big.UpdateService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Deleting a widget id also stops a service, though only that some stop is recorded is
        // checked.
        provider.onDeleted(app, new int[] {1});
        assertNotNull(shadowOf(app).getNextStoppedService());
    }
}
