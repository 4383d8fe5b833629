package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;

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
    public void howToScreenShowsItsLayoutFromTheManifest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowTo.class);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(HowTo.class.getName(), info.activityInfo.name);
        HowTo activity = Robolectric.buildActivity(HowTo.class, intent).setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView title = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.how_to_install), title.getText().toString());
    }
}
