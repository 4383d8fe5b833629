/*
 * Checks that the boot receiver starts serviceNotify on the boot-completed action and starts
 * nothing for any other action.
 */
package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootStartsTheNotificationService() {
        new StartAtBootServiceReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The started intent is resolved through the package manager, so the check holds whether
        // the receiver names the service by class or by an action the manifest maps to it.
        ResolveInfo service = app.getPackageManager().resolveService(shadowOf(app).getNextStartedService(), 0);
        assertEquals(serviceNotify.class.getName(), service.serviceInfo.name);
    }

    @Test
    public void otherActionsStartNothing() {
        new StartAtBootServiceReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
