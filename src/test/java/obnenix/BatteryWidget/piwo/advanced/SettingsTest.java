/*
 * Tests the main settings screen, which stores its choices as ints in the preferences named by
 * TranslucentBlurActivity. It has three check boxes, twenty font radio buttons, a font-size bar
 * with minus and plus buttons, and two colour buttons that open an entry dialog. Each open builds
 * main fresh, so reopening shows what was stored; stored returns -1 for a missing key.
 */
package obnenix.BatteryWidget.piwo.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Listed in screen order, so the button at index i stores font number i + 1.
     */
    private static final int[] RADIOS = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4,
            R.id.radioButton5, R.id.radioButton6, R.id.radioButton7, R.id.radioButton8, R.id.radioButton9,
            R.id.radioButton10, R.id.radioButton11, R.id.radioButton12, R.id.radioButton13, R.id.radioButton14,
            R.id.radioButton15, R.id.radioButton16, R.id.radioButton17, R.id.radioButton18, R.id.radioButton19,
            R.id.radioButton20};

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, 0);

    private main open() {
        return Robolectric.buildActivity(main.class).setup().get();
    }

    private int stored(String key) {
        return settings.getInt(key, -1);
    }

    /** Opens the colour dialog from a button, enters a colour and confirms it. */
    private static void pick(main screen, int button, String colour) {
        // The dialog content is walked in child order. The EditText is remembered, and when a
        // Button is reached the colour is typed into it and the button clicked, so the entry must
        // come before the button.
        screen.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        EditText entry = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof EditText) {
                entry = (EditText) content.getChildAt(i);
            } else if (content.getChildAt(i) instanceof Button) {
                entry.setText(colour);
                content.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void checkBoxesStoreTheirStateAndIndicatorRunsTheNotification() {
        main screen = open();
        int[] boxes = {R.id.checkBox1, R.id.checkBoxText, R.id.CheckBoxCharging};
        String[] keys = {TranslucentBlurActivity.KEY_CHECKER, TranslucentBlurActivity.KEY_CHECKER_TEXT,
                TranslucentBlurActivity.KEY_CHECKER_CHARGING};
        for (int i = 0; i < boxes.length; i++) {
            // Each box starts unchecked and stores 0 when clicked, so 0 means checked and 1
            // unchecked.
            screen.findViewById(boxes[i]).performClick();
            assertEquals(0, stored(keys[i]));
        }
        // Checking the indicator box starts serviceNotify; unchecking it later stops it.
        assertEquals(serviceNotify.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        main reopened = open();
        for (int box : boxes) {
            assertTrue(((CheckBox) reopened.findViewById(box)).isChecked());
        }
        reopened.findViewById(R.id.checkBox1).performClick();
        assertEquals(1, stored(TranslucentBlurActivity.KEY_CHECKER));
        assertEquals(serviceNotify.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        reopened.findViewById(R.id.checkBoxText).performClick();
        assertEquals(1, stored(TranslucentBlurActivity.KEY_CHECKER_TEXT));
        // A third opening reads the stored 1 back as unchecked.
        assertFalse(((CheckBox) open().findViewById(R.id.checkBoxText)).isChecked());
    }

    @Test
    public void fontButtonsStoreTheirNumberInTheirOwnTypeface() {
        main screen = open();
        for (int i = 0; i < RADIOS.length; i++) {
            RadioButton radio = screen.findViewById(RADIOS[i]);
            // Each radio is drawn in its own typeface rather than the default, previewing the font
            // it selects.
            assertNotSame(Typeface.DEFAULT, radio.getTypeface());
            radio.performClick();
            assertEquals(i + 1, stored(TranslucentBlurActivity.KEY_FONT));
        }
        // A stored font number checks the matching radio when the screen opens.
        settings.edit().putInt(TranslucentBlurActivity.KEY_FONT, 7).commit();
        assertTrue(((RadioButton) open().findViewById(R.id.radioButton7)).isChecked());
    }

    @Test
    public void fontSizeFollowsTheBarAndButtonsAndShowsInTheLabel() {
        settings.edit().putInt(TranslucentBlurActivity.KEY_FONT_SIZE, 30).commit();
        main screen = open();
        SeekBar bar = screen.findViewById(R.id.seekBar1);
        TextView label = screen.findViewById(R.id.textViewFontSIze);
        // The stored size sets the bar's start position. Plus adds one and minus takes one, so 30
        // goes to 31 and then to 29.
        assertEquals(30, bar.getProgress());
        screen.findViewById(R.id.imageButton2).performClick();
        assertEquals(31, stored(TranslucentBlurActivity.KEY_FONT_SIZE));
        screen.findViewById(R.id.imageButton1).performClick();
        screen.findViewById(R.id.imageButton1).performClick();
        assertEquals(29, stored(TranslucentBlurActivity.KEY_FONT_SIZE));
        // The label under the bar follows the stored size.
        assertEquals("29", label.getText().toString());
    }

    @Test
    public void fontSizeNeverGoesBelowFive() {
        main screen = open();
        SeekBar bar = screen.findViewById(R.id.seekBar1);
        bar.setProgress(2);
        // Setting the bar to 2 snaps it back to 5. Minus at 5 leaves the size at 5, so 5 is the
        // floor for both bar and buttons.
        assertEquals(5, bar.getProgress());
        assertEquals(5, stored(TranslucentBlurActivity.KEY_FONT_SIZE));
        screen.findViewById(R.id.imageButton1).performClick();
        assertEquals(5, stored(TranslucentBlurActivity.KEY_FONT_SIZE));
        assertEquals("5", ((TextView) screen.findViewById(R.id.textViewFontSIze)).getText().toString());
    }

    @Test
    public void colourButtonsStoreThePickedColours() {
        main screen = open();
        pick(screen, R.id.button4, "#FF0000");
        // #FF0000 is stored as the opaque int Color.RED and applied at once to the screen's
        // preview text.
        assertEquals(Color.RED, stored(TranslucentBlurActivity.KEY_COLOR));
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.textView1)).getCurrentTextColor());

        screen.findViewById(R.id.button5).performClick();
        // The second button's dialog opens with #FFFF0000 already entered: the red stored through
        // the first button, written as eight hex digits with alpha.
        EditText entry = (EditText) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("#FFFF0000", entry.getText().toString());
        pick(screen, R.id.button5, "#00FF00");
        assertEquals(Color.GREEN, stored(TranslucentBlurActivity.KEY_COLOR_notification));
        // The notification colour goes to its own key and leaves the widget colour red.
        assertEquals(Color.RED, stored(TranslucentBlurActivity.KEY_COLOR));
    }
}
