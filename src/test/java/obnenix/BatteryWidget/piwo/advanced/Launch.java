package obnenix.BatteryWidget.piwo.advanced;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric (no test: run it with mvn -q test -Dtest=Launch).
 * Sends the battery state given by -Dlevel, -Dscale, -Dstatus, -Dplugged, -Dtemperature and
 * -Dvoltage, places the widget, opens main as the launcher does and the battery panel as the
 * widget's tap does, and writes a picture of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Integer.getInteger falls back to these defaults: 75 of 100, charging on USB, 315 tenths
        // (31.5°C) and 4123 mV (shown as 4.12V).
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", Integer.getInteger("level", 75))
                .putExtra("scale", Integer.getInteger("scale", 100))
                .putExtra("status", Integer.getInteger("status", 2))
                .putExtra("plugged", Integer.getInteger("plugged", 2))
                .putExtra("temperature", Integer.getInteger("temperature", 315))
                .putExtra("voltage", Integer.getInteger("voltage", 4123));
        // Sticky, so the update service and the panel get it when they register their receivers,
        // as on a device.
        app.sendStickyBroadcast(battery);

        shadowOf(AppWidgetManager.getInstance(app)).createWidget(BatteryWidget_big.class, R.layout.widget_big);
        ServiceController<BatteryWidget_big.UpdateService> service =
                Robolectric.buildService(BatteryWidget_big.UpdateService.class, shadowOf(app).getNextStartedService());
        service.create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Each sticky delivery stores the readings and asks for the service again; every such
        // request is run until none is left.
        for (int startId = 2; shadowOf(app).getNextStartedService() != null; startId++) {
            service.startCommand(0, startId);
        }
        FrameLayout host = new FrameLayout(app);
        // Applied to a bare host, as a launcher would, to get a drawable view.
        View widget = service.get().buildUpdate(app).apply(app, host);
        save(widget, "widget.png");

        Activity main = Robolectric.buildActivity(main.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        save(main.getWindow().getDecorView(), "main.png");

        widget.findViewById(R.id.widget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity panel = Robolectric.buildActivity(TranslucentBlurActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Android hands the sticky state to the panel's receiver after onCreate; Robolectric does
        // it inside registerReceiver, before the views are found, so it is sent again here.
        app.sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
        save(panel.getWindow().getDecorView(), "panel.png");
        // Prints the status, voltage and temperature texts, in that order.
        for (int id : new int[] {R.id.textView3, R.id.textView2, R.id.textView1}) {
            System.out.println(((TextView) panel.findViewById(id)).getText());
        }
    }

    private static void save(View view, String name) throws Exception {
        // A view not attached to a window still has width 0, so it is measured at the size it asks
        // for. createBitmap throws if the result is still 0.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF404850); // the home screen behind the widget and the panel
        view.draw(new Canvas(bitmap));
        // target/ is the build's output folder and already exists when the tests run.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
