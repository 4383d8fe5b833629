/*
 * Stand-in for the colour picker dialog of the outside library de.devmil.common, which no
 * registry serves. Written here from the calls the app makes: it opens on the initial colour, lets
 * the user type a colour (#RRGGBB, #AARRGGBB or a colour name), and on OK reports the colour
 * entered through OnColorChangedListener.colorChanged and closes. An entry that is no colour is
 * refused with a message and reports nothing.
 */
package de.devmil.common.ui.color;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorSelectorDialog extends Dialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    public ColorSelectorDialog(Context context, final OnColorChangedListener listener, int initialColor) {
        super(context);
        final EditText edit = new EditText(context);
        edit.setText(String.format("#%08X", initialColor));
        final TextView error = new TextView(context);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            try {
                int color = Color.parseColor(edit.getText().toString().trim());
                listener.colorChanged(color);
                dismiss();
            } catch (IllegalArgumentException e) {
                error.setText("Not a colour: " + edit.getText());
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(edit);
        layout.addView(error);
        layout.addView(ok);
        setContentView(layout);
    }
}
