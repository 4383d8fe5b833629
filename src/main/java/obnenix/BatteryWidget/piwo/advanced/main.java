/*
 * Settings screen for the battery widget, backed by one private preferences file. onCreate reads
 * the stored font size, font choice, checkbox states and widget colour back into the views.
 * onClick, onCheckedChanged and onProgressChanged write each change to the file right away with
 * commit(). Ticking the indicator checkbox also starts serviceNotify, and unticking it stops that
 * service. onPause calls finish(), so the screen never stays in the back stack, and every return
 * to it runs onCreate and re-reads the preferences.
 */
package obnenix.BatteryWidget.piwo.advanced;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import de.devmil.common.ui.color.ColorSelectorDialog;

import java.lang.reflect.Method;

/**
 * The activity is its own click, checkbox and seek bar listener. Each callback works out the
 * source by comparing the view reference with the fields, so a view that is never assigned to its
 * field can never match a branch.
 */
public class main extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Read once when the class loads. onCreate and isLiveWallpaper compare it against version
	 * codes.
	 */
	public final static int SDK_VERSION = Build.VERSION.SDK_INT;
	private CheckBox indicator_checkbox;
	private CheckBox text_checkbox;
	private CheckBox charging_checkbox;
	private SeekBar seekBar;
	private Button BtnRate;
	private Button mBtnHowTo;
	private Button mBtnMore;
	/**
	 * Replaced with a new dialog each time either colour button is pressed. Only the latest dialog
	 * is kept here.
	 */
	ColorSelectorDialog dlg;
	private Button btnKolor;
	private Button btnKolorNotifi;
	public TextView tekstProcenty;
	public TextView mTextViewTemp;
    public TextView mTextViewVoltage;
	public TextView mTextViewLevel;
	public TextView mTextViewState;
	public TextView mTextViewType;
	public TextView mTextViewStatus;
	static int level = -1;
	static int voltage = -1;
	static int temp = -1;
	static String type = "222";
	static int status;
	static int scale = -1;
    public TextView fontSizeText;
    /**
     * Static scratch value shared by onCreate and the font size buttons. The parameter of
     * onProgressChanged has the same name and hides this field inside that method.
     */
    static int progress;
    static int fontSize;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private RadioButton rb5;
    private RadioButton rb6;
    private RadioButton rb7;
    private RadioButton rb8;
    private RadioButton rb9;
    private RadioButton rb10;
    private RadioButton rb11;
    private RadioButton rb12;
    private RadioButton rb13;
    private RadioButton rb14;
    private RadioButton rb15;
    private RadioButton rb16;
    private RadioButton rb17;
    private RadioButton rb18;
    private RadioButton rb19;
    private RadioButton rb20;
    private ImageButton btnFontSizeMinus;
    private ImageButton btnFontSizePlus;
    /**
     * Static, so it outlives a single activity instance within the process. Both colour dialogs
     * open with it as their starting colour.
     */
    static int colorCurrent;
    static int colorCurrentNotify;

    @Override
	protected void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		// The window blur flag is only requested on releases before Honeycomb, and only when no
		// live wallpaper is running.
		if (!isLiveWallpaper(this) && SDK_VERSION < Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		}
		// The layout has to be inflated before any findViewById call below, otherwise those calls
		// return null.
		setContentView(R.layout.main);
		indicator_checkbox = (CheckBox) findViewById(R.id.checkBox1);
		indicator_checkbox.setOnCheckedChangeListener(this);
        text_checkbox = (CheckBox) findViewById(R.id.checkBoxText);
        text_checkbox.setOnCheckedChangeListener(this);
        charging_checkbox = (CheckBox) findViewById(R.id.CheckBoxCharging);
        charging_checkbox.setOnCheckedChangeListener(this);

        btnFontSizeMinus = (ImageButton) findViewById(R.id.imageButton1);
        btnFontSizeMinus.setOnClickListener(this);
        btnFontSizePlus = (ImageButton) findViewById(R.id.imageButton2);
        btnFontSizePlus.setOnClickListener(this);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        // The listener is attached before the restore below, so the setProgress call at the
        // restore step goes through onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);

        // All settings share the single preferences file named by
        // TranslucentBlurActivity.PREFS_NAME in private mode, read through this one handle.
        SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
        // Falls back to 60 when no font size has been saved yet.
        fontSize = settings.getInt(TranslucentBlurActivity.KEY_FONT_SIZE, 60);
        progress = seekBar.getProgress();
        // The bar is only moved when its layout value differs from the stored size. Otherwise no
        // change callback fires.
        if (progress !=fontSize){
            seekBar.setProgress(fontSize);
        }
        fontSizeText = (TextView)findViewById(R.id.textViewFontSIze);
        fontSizeText.setText(Integer.toString(fontSize));


        //RadioButons
        rb1 = (RadioButton) findViewById(R.id.radioButton1);
        // A click on any of the twenty radio buttons goes to onClick. There, button n stores the
        // number n under KEY_FONT, so button order and stored numbers must match.
        rb1.setOnClickListener(this);
        rb2 = (RadioButton) findViewById(R.id.radioButton2);
        rb2.setOnClickListener(this);
        rb3 = (RadioButton) findViewById(R.id.radioButton3);
        rb3.setOnClickListener(this);
        rb4 = (RadioButton) findViewById(R.id.radioButton4);
        rb4.setOnClickListener(this);
        rb5 = (RadioButton) findViewById(R.id.radioButton5);
        rb5.setOnClickListener(this);
        rb6 = (RadioButton) findViewById(R.id.radioButton6);
        rb6.setOnClickListener(this);
        rb7 = (RadioButton) findViewById(R.id.radioButton7);
        rb7.setOnClickListener(this);
        rb8 = (RadioButton) findViewById(R.id.radioButton8);
        rb8.setOnClickListener(this);
        rb9 = (RadioButton) findViewById(R.id.radioButton9);
        rb9.setOnClickListener(this);
        rb10 = (RadioButton) findViewById(R.id.radioButton10);
        rb10.setOnClickListener(this);
        rb11 = (RadioButton) findViewById(R.id.radioButton11);
        rb11.setOnClickListener(this);
        rb12 = (RadioButton) findViewById(R.id.radioButton12);
        rb12.setOnClickListener(this);
        rb13 = (RadioButton) findViewById(R.id.radioButton13);
        rb13.setOnClickListener(this);
        rb14 = (RadioButton) findViewById(R.id.radioButton14);
        rb14.setOnClickListener(this);
        rb15 = (RadioButton) findViewById(R.id.radioButton15);
        rb15.setOnClickListener(this);
        rb16 = (RadioButton) findViewById(R.id.radioButton16);
        rb16.setOnClickListener(this);
        rb17 = (RadioButton) findViewById(R.id.radioButton17);
        rb17.setOnClickListener(this);
        rb18 = (RadioButton) findViewById(R.id.radioButton18);
        rb18.setOnClickListener(this);
        rb19 = (RadioButton) findViewById(R.id.radioButton19);
        rb19.setOnClickListener(this);
        rb20 = (RadioButton) findViewById(R.id.radioButton20);
        rb20.setOnClickListener(this);

        // Each radio button is drawn in its own asset font as a preview. The asset for button n is
        // the font that stored number n refers to.
        Typeface Trb1 = Typeface.createFromAsset( getAssets(), "RadioStars.ttf" );
        rb1.setTypeface(Trb1);
        Typeface Trb2 = Typeface.createFromAsset( getAssets(), "beatmygu.ttf" );
        rb2.setTypeface(Trb2);
        Typeface Trb3 = Typeface.createFromAsset( getAssets(), "BIO.TTF" );
        rb3.setTypeface(Trb3);
        Typeface Trb4 = Typeface.createFromAsset( getAssets(), "Blavicke.ttf" );
        rb4.setTypeface(Trb4);
        Typeface Trb5 = Typeface.createFromAsset( getAssets(), "Blobs.ttf" );
        rb5.setTypeface(Trb5);
        Typeface Trb6 = Typeface.createFromAsset( getAssets(), "BraesideOutline.ttf" );
        rb6.setTypeface(Trb6);
        Typeface Trb7 = Typeface.createFromAsset( getAssets(), "BullpenItalic.ttf" );
        rb7.setTypeface(Trb7);
        Typeface Trb8 = Typeface.createFromAsset( getAssets(), "Callistroke.ttf" );
        rb8.setTypeface(Trb8);
        Typeface Trb9 = Typeface.createFromAsset( getAssets(), "CAPACITR.ttf" );
        rb9.setTypeface(Trb9);
        Typeface Trb10 = Typeface.createFromAsset( getAssets(), "CarbonPhyber.TTF" );
        rb10.setTypeface(Trb10);
        Typeface Trb11 = Typeface.createFromAsset( getAssets(), "CASPER.TTF" );
        rb11.setTypeface(Trb11);
        Typeface Trb12 = Typeface.createFromAsset( getAssets(), "claw1.ttf" );
        rb12.setTypeface(Trb12);
        Typeface Trb13 = Typeface.createFromAsset( getAssets(), "College Halo.ttf" );
        rb13.setTypeface(Trb13);
        Typeface Trb14 = Typeface.createFromAsset( getAssets(), "Coltaine1.ttf" );
        rb14.setTypeface(Trb14);
        Typeface Trb15 = Typeface.createFromAsset( getAssets(), "coltaine2.ttf" );
        rb15.setTypeface(Trb15);
        Typeface Trb16 = Typeface.createFromAsset( getAssets(), "DarmstadtArtsNF.ttf" );
        rb16.setTypeface(Trb16);
        Typeface Trb17 = Typeface.createFromAsset( getAssets(), "DELUXEDU.ttf" );
        rb17.setTypeface(Trb17);
        Typeface Trb18 = Typeface.createFromAsset( getAssets(), "ElectricBoots.ttf" );
        rb18.setTypeface(Trb18);
        Typeface Trb19 = Typeface.createFromAsset( getAssets(), "ENDURO4.TTF" );
        rb19.setTypeface(Trb19);
        Typeface Trb20 = Typeface.createFromAsset( getAssets(), "FargoFaroNF.ttf" );
        rb20.setTypeface(Trb20);



        // The default -1, or any value outside 1..20, leaves every radio button unchecked.
        int ttf = settings.getInt(TranslucentBlurActivity.KEY_FONT,-1);
        if (ttf == 1){
            rb1.setChecked(true);}
        else if (ttf == 2){
            rb2.setChecked(true); }
        else if (ttf == 3){
            rb3.setChecked(true); }
        else if (ttf == 4){
            rb4.setChecked(true); }
        else if (ttf == 5){
            rb5.setChecked(true); }
        else if (ttf == 6){
            rb6.setChecked(true); }
        else if (ttf == 7){
            rb7.setChecked(true); }
        else if (ttf == 8){
            rb8.setChecked(true); }
        else if (ttf == 9){
            rb9.setChecked(true); }
        else if (ttf == 10){
            rb10.setChecked(true); }
        else if (ttf == 11){
            rb11.setChecked(true); }
        else if (ttf == 12){
            rb12.setChecked(true); }
        else if (ttf == 13){
            rb13.setChecked(true); }
        else if (ttf == 14){
            rb14.setChecked(true); }
        else if (ttf ==15){
            rb15.setChecked(true); }
        else if (ttf ==16){
            rb16.setChecked(true); }
        else if (ttf ==17){
            rb17.setChecked(true); }
        else if (ttf ==18){
            rb18.setChecked(true); }
        else if (ttf ==19){
            rb19.setChecked(true); }
        else if (ttf ==20){
            rb20.setChecked(true); }


		// A stored 0 means ticked and 1 means unticked, matching what onCheckedChanged writes. The
		// default -1 leaves the box unticked. The listeners were attached earlier, so ticking a
		// box here fires onCheckedChanged. For the indicator box that rewrites 0 and starts
		// serviceNotify again.
		int checked = settings.getInt(TranslucentBlurActivity.KEY_CHECKER, -1);
		if ( checked ==0) {
			indicator_checkbox.setChecked(true);
		}
        int checked_text = settings.getInt(TranslucentBlurActivity.KEY_CHECKER_TEXT, -1);
        if ( checked_text == 0) {
            text_checkbox.setChecked(true);
        }
        int checked_charging = settings.getInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING, -1);
        if ( checked_charging == 0) {
            charging_checkbox.setChecked(true);
        }

        // With no stored colour, colorCurrent keeps whatever value the static field already
        // holds. The colour dialogs open with that value.
        int	color = settings.getInt(TranslucentBlurActivity.KEY_COLOR,-1);
        // contains() tells a stored -1 apart from a missing key, because getInt returns -1 in both
        // cases.
        if (settings.contains(TranslucentBlurActivity.KEY_COLOR)){
            colorCurrent= color;
        }
        // button5 opens the notification colour dialog and button4 opens the widget colour dialog.
        // Both are handled in onClick.
        btnKolorNotifi = (Button) findViewById(R.id.button5);
        btnKolorNotifi.setOnClickListener(this);

        btnKolor = (Button) findViewById(R.id.button4);
        btnKolor.setOnClickListener(this);
        mBtnHowTo = (Button) findViewById(R.id.button1howTo);
        mBtnHowTo.setOnClickListener(this);
        tekstProcenty = (TextView) findViewById(R.id.textView1);
        mTextViewVoltage = (TextView)findViewById(R.id.textView2);
        mTextViewTemp = (TextView)findViewById(R.id.textView3);
        // When no colour has been saved, color is -1. As an ARGB int that is 0xFFFFFFFF, opaque
        // white.
        tekstProcenty.setTextColor(color);



	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen for any reason, including opening HowTo, destroys it. Settings
		// survive only because every change was committed as it happened.
		finish();
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Nothing extra goes into the bundle, because all state lives in the preferences and
		// onCreate reloads it.
		super.onSaveInstanceState(outState);
	}
	
	// Normal onClick
	@Override
	public void onClick(View v) {
		// Any exception in a branch is logged under "BatteryWidget" and swallowed, so one failed
		// click cannot crash the screen.
		try {
			if (v == mBtnHowTo) {
				Log.d("xxxxx", "how to pressed");
				// SINGLE_TOP together with REORDER_TO_FRONT reuses an existing HowTo instance
				// instead of stacking a new one. Starting it pauses this activity, and onPause
				// then finishes it.
				startActivity(new Intent(main.this, HowTo.class)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
						.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			}

            else if (v == btnFontSizeMinus) {
               // Steps the bar down by one, then re-reads it so the stored value is what the bar
               // really holds after clamping. Example: at 5, setProgress(4) goes through
               // onProgressChanged, which snaps back to 5, so 5 is stored.
               progress = seekBar.getProgress();
               seekBar.setProgress(progress - 1);
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                progress = seekBar.getProgress();
                editor.putInt(TranslucentBlurActivity.KEY_FONT_SIZE, progress);
                editor.commit();
            }
            else if (v==btnFontSizePlus) {
                // Steps the bar up by one. The check below tests the value from before the step.
                // At the bar's maximum, setProgress cannot go higher, so the re-read stores the
                // unchanged maximum.
                progress = seekBar.getProgress();
                seekBar.setProgress(progress + 1);
                if(progress < 5) {
                    seekBar.setProgress(5);
                    progress = 5;
                }
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                progress = seekBar.getProgress();
                editor.putInt(TranslucentBlurActivity.KEY_FONT_SIZE, progress);
                editor.commit();
            }


			else if (v==mBtnMore) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=examplepublisher")));
            }


            else if (v == btnKolor){
                // The widget colour dialog opens at colorCurrent. A chosen colour is saved under
                // KEY_COLOR, becomes the new colorCurrent and is applied to the preview text at
                // once.
                dlg = new ColorSelectorDialog(this, new ColorSelectorDialog.OnColorChangedListener() {

                @Override
                public void colorChanged(int color) {
                    Log.d("settings", "" + color);
                    SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt(TranslucentBlurActivity.KEY_COLOR, color);
                    editor.commit();
                    System.out.println("The new color is: " + color);
                   colorCurrent = color;
                    tekstProcenty.setTextColor(color);
                }
            }, colorCurrent);
                dlg.setTitle("Select new color");
                dlg.show();
            }

            else if (v == btnKolorNotifi){
                // The notification colour is saved under its own key, but it also overwrites
                // colorCurrent. The next widget colour dialog therefore opens at this colour,
                // while the preview text keeps its colour.
                dlg = new ColorSelectorDialog(this, new ColorSelectorDialog.OnColorChangedListener() {

                    @Override
                    public void colorChanged(int color) {
                        Log.d("settings", "" + color);
                        SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt(TranslucentBlurActivity.KEY_COLOR_notification, color);
                        editor.commit();
                        System.out.println("The new color is: " + color);
                        colorCurrentNotify = color;
                        colorCurrent = color;
                    }
                }, colorCurrent);
                dlg.setTitle("Select new color");
                dlg.show();
            }
            else if (v==BtnRate) {
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.dev.batterywidget.app"))
                );
            }
///////////////////ttf
            else if (v== rb1) {
                // Each font branch below does the same thing: stores that button's number, 1 to
                // 20, under KEY_FONT. onCreate uses the number to re-check the matching button.
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,1);
                editor.commit();
            }
            else if (v== rb2) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,2);
                editor.commit();
            }
            else if (v==rb3) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,3);
                editor.commit();
            }
            else if (v==rb4) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,4);
                editor.commit();
            }
            else if (v== rb5) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,5);
                editor.commit();
            }
            else if (v== rb6) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,6);
                editor.commit();
            }
            else if (v==rb7) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,7);
                editor.commit();
            }
            else if (v== rb8) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,8);
                editor.commit();
            }
            else if (v== rb9) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,9);
                editor.commit();
            }
            else if (v==rb10) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,10);
                editor.commit();
            }
            else if (v== rb11) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,11);
                editor.commit();
            }
            else if (v== rb12) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,12);
                editor.commit();
            }
            else if (v==rb13) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,13);
                editor.commit();
            }
            else if (v== rb14) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,14);
                editor.commit();
            }
            else if (v== rb15) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,15);
                editor.commit();
            }
            else if (v== rb16) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,16);
                editor.commit();
            }
            else if (v== rb17) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,17);
                editor.commit();
            }
            else if (v== rb18) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,18);
                editor.commit();
            }
            else if (v==rb19) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,19);
                editor.commit();
            }
            else if (v== rb20) {
                SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt(TranslucentBlurActivity.KEY_FONT,20);
                editor.commit();
            }
            // Runs after every click, whichever branch was taken, and only reads KEY_FONT back for
            // the log.
            SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
            int checked = settings.getInt(TranslucentBlurActivity.KEY_FONT,-1);
            Log.d("settings xxxxxxxxxxxxxxxxxxxx", Integer.toString(checked));
            Log.d("settings yyyyyyyyyyyyyyyyyyyy", " " + v);
		} catch (Exception e) {
			Log.e("BatteryWidget", "Settings Error", e);
		}
		
	}


	/**
	 * Reflection reaches WallpaperManager without linking against it directly.
	 * getInstance(context) and then getWallpaperInfo() are called, and a non-null info means a
	 * live wallpaper is active. Releases before ECLAIR_MR1, and any Throwable on the way, give
	 * false.
	 */
	public static boolean isLiveWallpaper(Context context) {
	    boolean ret = false;
	    try {
	        if (SDK_VERSION >= Build.VERSION_CODES.ECLAIR_MR1) {
	            Class<?> clsWallpaperManager = Class.forName("android.app.WallpaperManager");
	            if (clsWallpaperManager != null ) {
	                Method methodGetInstance = clsWallpaperManager.getDeclaredMethod("getInstance", Context.class);
	                // getInstance is static, so invoke ignores the receiver argument and only
	                // context is used.
	                Object objWallpaperManager = methodGetInstance.invoke(clsWallpaperManager, context);
	                Object objWallPaperInfo = objWallpaperManager.getClass().getMethod("getWallpaperInfo", new Class<?>[] {}).invoke(objWallpaperManager, new Object[] {});
	                ret = (objWallPaperInfo!=null);
	            }
	        }
	    } catch (Throwable e) {
	        ret = false;
	    }
	    return ret;
	}


    //onCheckedChanged
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each checkbox saves 0 when ticked and 1 when unticked. onCreate treats only 0 as ticked.
        if(buttonView==indicator_checkbox) {
            Log.d("settings", "check changed" + indicator_checkbox.isChecked());
            SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if (indicator_checkbox.isChecked()) {
                editor.putInt(TranslucentBlurActivity.KEY_CHECKER, 0);
                // The editor change is not visible until commit, so this read returns the
                // previously stored value. The log line shows the old state, not the new one.
                int checked = settings.getInt(TranslucentBlurActivity.KEY_CHECKER, -1);
                editor.commit();

                //// ---- Starts From here
                startService(new Intent(this, serviceNotify.class));

                Log.d("settings", "check edited true" + checked + " wcisni\u00cdty");

            } else {
                // Unticking stores 1 and then stops serviceNotify. Ticking starts it, so the
                // service follows the box.
                editor.putInt(TranslucentBlurActivity.KEY_CHECKER, 1);
                int checked = settings.getInt(TranslucentBlurActivity.KEY_CHECKER, -1);
                editor.commit();
                Log.d("settings", "check edited true" + checked + " odznaczony");
                ///// Stop From here
                stopService(new Intent(this, serviceNotify.class));
            }
        }

            else if (buttonView==text_checkbox){
            // The text box only saves its state. No service is started or stopped.
            Log.d("settings", "TEXT check changed "+ text_checkbox.isChecked());
            SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if (text_checkbox.isChecked()) {
                editor.putInt(TranslucentBlurActivity.KEY_CHECKER_TEXT, 0);
                int checked = settings.getInt(TranslucentBlurActivity.KEY_CHECKER_TEXT, -1);
                editor.commit();
                Log.d("settings", "check edited true" + checked + " wcisni\u00cdty");
            } else {
                editor.putInt(TranslucentBlurActivity.KEY_CHECKER_TEXT, 1);
                int checked = settings.getInt(TranslucentBlurActivity.KEY_CHECKER_TEXT, -1);
                editor.commit();
                Log.d("settings", "TEXT CHECK" + checked + " odznaczony");
            }
        }
        else if (buttonView==charging_checkbox){
            // The charging box also only saves its state, under KEY_CHECKER_CHARGING.
            Log.d("settings", "charging check changed "+ charging_checkbox.isChecked());
            SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if (charging_checkbox.isChecked()) {
                editor.putInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING, 0);
                int checked = settings.getInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING, -1);
                editor.commit();
                Log.d("settings", "check edited true" + checked + " wcisni\u00cdty");
            } else {
                editor.putInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING, 1);
                int checked = settings.getInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING, -1);
                editor.commit();
                Log.d("settings", "charging CHECK" + checked + " odznaczony");
            }
        }

    }

    // onProgressChanged
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Sizes below 5 are pushed up to 5 on the bar, the label and the stored value.
            // Example: dragging to 2 snaps the bar to 5, and 5 is saved. The nested setProgress(5)
            // fires this method again with 5, which passes straight through.
            if(progress<5){
                seekBar.setProgress(5);
                progress=5;
            }
            // fromUser is ignored, so changes made by code, such as the font size buttons, also
            // update the label and the file.
            fontSizeText.setText(Integer.toString(progress));
            SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(TranslucentBlurActivity.KEY_FONT_SIZE, progress);
            editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
    }
        /**
         * Required by SeekBar.OnSeekBarChangeListener. Saving already happens on every progress
         * change, so nothing is needed at touch start.
         */
        @Override public void onStartTrackingTouch(SeekBar seekBar) {
		
        }
        
        /**
         * Required by the same interface and left empty for the same reason.
         */
        @Override public void onStopTrackingTouch(SeekBar seekBar) {
        }



}
