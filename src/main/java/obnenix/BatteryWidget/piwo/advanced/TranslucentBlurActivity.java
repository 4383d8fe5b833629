/*
 * Shows a settings screen, blurred over the home screen on older systems, with live battery
 * temperature, voltage and charge state, plus toggles for Wi-Fi, Bluetooth and GPS. onCreate
 * builds the views, applies one font from the assets, presets the toggles from the current system
 * state, and calls stats(). stats() registers a battery receiver that writes readings into the
 * static fields and the text views. onClick routes taps to Wi-Fi switching, system settings
 * screens or market pages, and most branches finish the activity. onPause also finishes it, so
 * onDestroy's unregister balances the single registration made during onCreate.
 */
package obnenix.BatteryWidget.piwo.advanced;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.lang.reflect.Method;

/**
 * The activity registers itself as the click listener for each button and toggle, so onClick tells
 * them apart by comparing view references.
 */
public class TranslucentBlurActivity extends Activity implements Button.OnClickListener {
	
	
	
	
	
	
	
	
	static Context context;
	/**
	 * The latest battery readings, written by the receiver in stats(); -1 marks a value not yet
	 * received. Being static, they are shared by all instances of this class and outlive any one
	 * activity.
	 */
	static int scale=-1;
	static int level = -1;
	static int voltage = -1;
	static int temp = -1;
	static int status = -1;
	
	public static String PREFS_NAME = "BATWIDG_PREFS_settings";
	public static String KEY_CHECKER = "BATWIDG_CHECKER";
	public static String KEY_CHECKER_TEXT = "BATWIDG_CHECKER_TEXT";
	public static String KEY_CHECKER_CHARGING = "BATWIDG_CHECKER_CHARGING";
	public static String KEY_ISRUNNING = "BATWIDG_ISRUNNING";
	public static String KEY_COLOR = "BATWIDG_COLOR";
	public static String KEY_COLOR_notification = "BATWIDG_COLOR_notification";
	public static String KEY_FONT = "BATWIDG_FONT";
	public static String KEY_FONT_SIZE = "BATWIDG_FONT_SIZE";
	
	/**
	 * Created in stats() and unregistered in onDestroy; it refers to this activity's text views.
	 */
	BroadcastReceiver batteryReceiver;
	
	public TextView mTekst;
    public TextView mTextViewVoltage;
    public TextView mTextViewTemp;
    public TextView mTextViewStatus;
    public TextView mTextViewHealth;
	
    
	
	 private Button moreApps;
	 private Button settings;
	 private Button likeIt;
	 public TextView wifi;
    public TextView bt;
    public TextView gps;
    private ToggleButton wifiToggle;
    private ToggleButton bluetoothToggle;
    private ToggleButton gpsToggle;
   
    private Button mBtnDisplaySettings;
    private Button mBtnWifiSettings;
    private Button mBtnBluetoothSettings;
    private Button mBtnGPSSettings;
    private Button mBtnBatterySettings;
	

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		if (!isLiveWallpaper(this)&&BatteryWidget_big.SDK_VERSION<Build.VERSION_CODES.HONEYCOMB){
		// blur behind only when no live wallpaper is set and the OS is older than Android 3.0
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		}	

		this.setContentView(R.layout.settings);
		// Registering before the views are looked up still works, because the broadcast reaches
		// onReceive through the main thread's queue, after onCreate returns and the text views are
		// assigned.
		stats();
		// One asset font is shared by all labels and buttons; mTekst is only a scratch reference
		// reused for each static label.
		Typeface Trb1 = Typeface.createFromAsset(this.getAssets(), "RadioStars.ttf");
		mTekst = ((TextView)findViewById(R.id.textView5));
		mTekst.setTypeface(Trb1);
		mTekst = ((TextView)findViewById(R.id.textView6));
		mTekst.setTypeface(Trb1);
		mTekst = ((TextView)findViewById(R.id.textView7));
		mTekst.setTypeface(Trb1);
		
		mTekst = ((TextView)findViewById(R.id.tekst));
		mTekst.setTypeface(Trb1);
		mTekst = ((TextView)findViewById(R.id.tekst2));
		mTekst.setTypeface(Trb1);
		mTekst = ((TextView)findViewById(R.id.tekst3));
		mTekst.setTypeface(Trb1);
		mTekst = ((TextView)findViewById(R.id.tekst4));
		mTekst.setTypeface(Trb1);
				
		 settings = (Button) this.findViewById(R.id.buttonSettings);
	     settings.setOnClickListener(this);
	     settings.setTypeface(Trb1);
	     likeIt = (Button) this.findViewById(R.id.buttonlike);
	     likeIt.setOnClickListener(this);
	     likeIt.setTypeface(Trb1);
	        moreApps = (Button) this.findViewById(R.id.buttonMoreApps);
	        moreApps.setOnClickListener(this);
	        moreApps.setTypeface(Trb1);
	        
	        mTextViewTemp = (TextView) findViewById(R.id.textView1);
	        mTextViewTemp.setTypeface(Trb1);
	        mTextViewVoltage = (TextView) findViewById(R.id.textView2);
	        mTextViewVoltage.setTypeface(Trb1);
	        mTextViewStatus = (TextView) findViewById(R.id.textView3);
	        mTextViewStatus.setTypeface(Trb1);
	        mTextViewHealth = (TextView) findViewById(R.id.textView4);
	        mTextViewHealth.setTypeface(Trb1);
	        
	        
	        wifiToggle = (ToggleButton) findViewById(R.id.toggleButton1);
	        wifiToggle.setOnClickListener( this);
	        
	        bluetoothToggle = (ToggleButton) findViewById(R.id.toggleButton2);
	        bluetoothToggle.setOnClickListener( this);
	        
	        gpsToggle = (ToggleButton) findViewById(R.id.toggleButton3);
	        gpsToggle.setOnClickListener( this);
	        
	        
	        // Presets the toggles from the current system state; setChecked does not fire onClick.
	        // All three checks share one try, so an exception in an earlier check skips the later
	        // ones and leaves those toggles unchecked.
	        try{
	            LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	            boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
	            if(enabled)
					  gpsToggle.setChecked(true);
	        
	        // Settings.Secure.getInt without a default throws SettingNotFoundException when the
	        // setting is absent, and that lands in the catch below.
	        int btStatus = Settings.Secure.getInt(getContentResolver(),
                    Settings.Secure.BLUETOOTH_ON);
	        if (btStatus ==1){
			  bluetoothToggle.setChecked(true);
	        }
	            
         ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // This tests for a connection, not whether the radio is on, so Wi-Fi that is enabled but not
    // connected leaves the toggle unchecked; a null NetworkInfo throws and is caught.
    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (mWifi.isConnected()){
	  wifiToggle.setChecked(true);
    }
    
	 
	        }catch(Exception e){
	        	Log.d("BatteryWidget", "Failed to get Bluetooth status", e);
	        }
	}


	

	@Override
	protected void onPause() {
		super.onPause();
		
		// Finishing on every pause closes the screen as soon as it loses the foreground, so each
		// visit runs a fresh onCreate with a fresh receiver.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the one registration in stats(), which onCreate runs on each creation.
		unregisterReceiver(batteryReceiver);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	



		

		
		

		@Override
		public void onClick(View v) {
			// Any exception from a branch, such as no activity handling an intent, is logged here,
			// and finish() in that branch is not reached.
			try{
			if (v == mBtnDisplaySettings) {
				Intent defineIntent = new Intent( "com.android.settings.DISPLAY_SETTINGS");
				defineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				defineIntent.addCategory(Intent.CATEGORY_DEFAULT);

				startActivity(defineIntent);
				finish();


			}else if (v== mBtnWifiSettings) {

				WifiManager mainWifi= (WifiManager) getSystemService(Context.WIFI_SERVICE); 
				boolean state = mainWifi.isWifiEnabled();
				mainWifi.setWifiEnabled(state ? false : true); 

				Toast.makeText(this, state? "Disabling Wifi" : "Enabling Wifi", Toast.LENGTH_SHORT).show(); 
				finish();
				
			} else if (v == mBtnGPSSettings) {

				Intent defineIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				defineIntent.addCategory(Intent.CATEGORY_DEFAULT);
				defineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(defineIntent);
				finish();
				
			} else if (v == mBtnBluetoothSettings) {

			    Intent defineIntent = new Intent("android.settings.WIRELESS_SETTINGS");
				defineIntent.addCategory(Intent.CATEGORY_DEFAULT);
				defineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(defineIntent);
				finish();
				
			} else if (v == mBtnBatterySettings) {
				 Intent defineIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
				 startActivity(defineIntent);
				 finish();

			}else if (v == moreApps){
				
			    // Opens a market search. Unlike the toggle branches it does not call finish(), but
			    // onPause still closes this screen once the market app comes to the front.
			    startActivity(
			            new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=sampledev")));
			}
			else if (v == settings){
			    // SINGLE_TOP and REORDER_TO_FRONT bring an existing main activity forward instead
			    // of stacking another copy when one is already in the task.
			    startActivity(
			            new Intent(this, main.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			    }
			else if (v == likeIt){
			    startActivity(
			            new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=obnenix.BatteryWidget.piwo.advanced")));
			}
			else if (v== wifiToggle) {

				WifiManager mainWifi= (WifiManager) getSystemService(Context.WIFI_SERVICE); 
				boolean state = mainWifi.isWifiEnabled();
				// Sets Wi-Fi to the opposite of its current enabled state: when state is true the
				// radio is turned off and the toast reads Disabling Wifi.
				mainWifi.setWifiEnabled(state ? false : true); 

				Toast.makeText(this, state? "Disabling Wifi" : "Enabling Wifi", Toast.LENGTH_SHORT).show(); 
				finish();
				
			} else if (v == bluetoothToggle) {

			    // Bluetooth is not switched here; the tap opens the system wireless settings
			    // screen, where the user changes it.
			    Intent defineIntent = new Intent("android.settings.WIRELESS_SETTINGS");
				defineIntent.addCategory(Intent.CATEGORY_DEFAULT);
				defineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(defineIntent);
				finish();
				
			} else if (v == gpsToggle) {

				// Likewise, GPS is changed through the system location source settings screen
				// rather than switched directly.
				Intent defineIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				defineIntent.addCategory(Intent.CATEGORY_DEFAULT);
				defineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(defineIntent);
				finish();
				
			}
			}catch(Exception ex ) {
	    	Log.e("BatteryWidget_big", "Settings Error", ex);
  		}
		}

		
		public static boolean isLiveWallpaper(Context ctx) {
			  boolean isLiveWallpaper = false;

			  try
			  {
			    // WallpaperManager exists from API level 7 (ECLAIR_MR1), so older versions skip
			    // the lookup and report false.
			    if(BatteryWidget_big.SDK_VERSION>=Build.VERSION_CODES.ECLAIR_MR1)
			    {
			      // get the WallpaperManager
			      Class<?> wmClss = Class.forName("android.app.WallpaperManager");
			      if(wmClss != null)
			      {
			        // Reflection keeps this code loadable on systems without WallpaperManager.
			        // getInstance is static, so the receiver object passed to invoke is ignored.
			        Method wmMthd = wmClss.getDeclaredMethod("getInstance", Context.class);
			        Object wmObj = wmMthd.invoke(wmClss, ctx);
			        // now get the WallpaperInfo object
			        Method mthd = wmObj.getClass().getMethod("getWallpaperInfo", null);
			        Object wpi = mthd.invoke(wmObj, null);
			        // getWallpaperInfo returns null for a static image wallpaper and an info
			        // object only when a live wallpaper is active.
			        if(wpi != null)
			        {
			          isLiveWallpaper = true;
			        }
			      }
			    }
			  }
			  // any reflection failure is treated as "no live wallpaper"
			  catch(Throwable t)
			  {
			  }

			  return isLiveWallpaper;
			}
		public void stats(){
			// The anonymous receiver holds a reference to the activity, so it has to be
			// unregistered before the activity is gone, which onDestroy does.
			batteryReceiver = new BroadcastReceiver() {
		        @Override
		        public void onReceive(Context context, Intent intent) {
		            try {
		               
		               
		                // These are raw battery extras; any missing one falls back to -1, which
		                // the formatting below cannot parse.
		                level = intent.getIntExtra("level", -1);
		                scale = intent.getIntExtra("scale", -1);
		                temp=intent.getIntExtra("temperature", -1);
		                voltage=intent.getIntExtra("voltage", -1);
		                // If the extra is missing, status defaults to 1 (unknown), which has no label.
		                status=intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
		                // A value of 0 means the device is not plugged in, so a charging status
		                // without AC or USB falls through to the last label.
		                int plugged=intent.getIntExtra("plugged", 0);
		                // status label: 2 charging, by plug source 1 AC or 2 USB; 3 discharging,
		                // 4 not charging, 5 full
		                
		             	if (status ==BatteryManager.BATTERY_STATUS_CHARGING && plugged==BatteryManager.BATTERY_PLUGGED_AC){
				    	      mTextViewStatus.setText(R.string.plugged_ac);
				    	      }else if (status==BatteryManager.BATTERY_STATUS_CHARGING && plugged==BatteryManager.BATTERY_PLUGGED_USB){
				    	    	   mTextViewStatus.setText(R.string.plugged_usb);
				    	      }else if (status==BatteryManager.BATTERY_STATUS_DISCHARGING){
				    	    	  mTextViewStatus.setText(R.string.discharging);
				    	      }else if (status==BatteryManager.BATTERY_STATUS_NOT_CHARGING){
				    	    	  mTextViewStatus.setText(R.string.not_charging);
				    	      }else if (status==BatteryManager.BATTERY_STATUS_FULL){
				    	    	  mTextViewStatus.setText(R.string.full);
				    	      }else { 	mTextViewStatus.setText(" unsuported mode contact programmer");}
				    	    	  // Voltage arrives in millivolts and is split by digit position:
				    	    	  // 4123 gives unit 4 and decimals 12, shown as 4.12V. A value
				    	    	  // under four digits, including the -1 default, makes these calls
				    	    	  // throw. The catch then skips both the voltage and temperature
				    	    	  // labels, while the status label is already set.
				    	    	  char voltageUnits = Integer.toString(voltage).charAt(0);
					   		      String voltageDecimals = Integer.toString(voltage).substring(1, 3);
					   		      char voltageThousandths = Integer.toString(voltage).charAt(3);
					   			
					   		      
					   		      // Temperature arrives in tenths of a degree: 287 gives 28 and 7,
					   		      // shown as 28.7°C. The first two digits are always taken as
					   		      // whole degrees, so a two-digit value such as 95 throws at
					   		      // charAt(2).
					   		      mTextViewTemp.setText(Integer.toString(temp).substring(0, 2)+"."+Integer.toString(temp).charAt(2)+"\u00b0C");
					   		      mTextViewVoltage.setText(voltageUnits+"."+voltageDecimals+"V");
		         
		            } catch (Exception e) {
		                e.printStackTrace();
		            }

		        }
		    };
		    
		    
		    // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest
		    // battery state at once and the labels fill without waiting for a change.
		    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		    registerReceiver(batteryReceiver, filter);
		    
	
		    
		}
		
	
}
