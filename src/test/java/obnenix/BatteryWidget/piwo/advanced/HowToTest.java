/*
 * Follows the path from the launcher. main opens with the package's launch intent, and its how-to
 * button starts an activity. That intent must resolve to HowTo, whose first title text shows the
 * how_to_install string.
 */
package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToTest {

    @Test
    public void howToButtonOnMainOpensTheHowToScreen() {
        Application app = RuntimeEnvironment.getApplication();
        main settings = Robolectric.buildActivity(main.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        settings.findViewById(R.id.button1howTo).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(HowTo.class.getName(), info.activityInfo.name);
        HowTo activity = Robolectric.buildActivity(HowTo.class, intent).setup().get();
        // The layout root is the first child of the content frame. Its first child is a group
        // whose first child is the title, so reordering the how_to layout breaks this lookup.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView title = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.how_to_install), title.getText().toString());
    }
}
