package obnenix.BatteryWidget.piwo.advanced;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the how-to text that main's how-to button opens.
 */
public class HowTo extends Activity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.how_to);
	}
}
