package obnenix.BatteryWidget.piwo.advanced;

import android.app.Activity;
import android.os.Bundle;

/**
 * The how-to screen that main.onClick starts: shows the how_to layout.
 */
public class HowTo extends Activity {

	@Override
	protected void onCreate(Bundle icicle) {
		// super.onCreate must be called first, or Android throws when the activity starts.
		super.onCreate(icicle);
		setContentView(R.layout.how_to);
	}
}
