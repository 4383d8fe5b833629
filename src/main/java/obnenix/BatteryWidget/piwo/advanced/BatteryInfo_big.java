/*
 * Handles battery-change broadcasts by comparing the level, status, temperature and voltage extras
 * with the values last stored in BatteryWidget_big's preferences file. When any of them differs,
 * it writes the new values and the scale, then starts BatteryWidget_big.UpdateService, which
 * redraws the widget from those same keys. The preferences file is the only state shared between
 * this receiver and the service. The service registers an instance of this receiver on its first
 * start.
 */
package obnenix.BatteryWidget.piwo.advanced;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.util.Log;

public class BatteryInfo_big extends BroadcastReceiver
{  
		   
		    @Override
		    public void onReceive(Context context, Intent intent)
		    {
		        try
		        {
		            String action = intent.getAction();
		            if (action.equals(Intent.ACTION_BATTERY_CHANGED))
		            {
		                SharedPreferences settings = context.getSharedPreferences(BatteryWidget_big.PREFS_NAME, Context.MODE_PRIVATE);
		                if (settings != null)
		                {
		                    
		                	// The -1 default for a missing key makes the first broadcast after
		                	// clearSettings, or on a fresh install, count as a change, because the
		                	// extras normally carry real readings instead.
		                	int prevLevel = settings.getInt(BatteryWidget_big.KEY_LEVEL, -1);
		                    int prevStatus = settings.getInt(BatteryWidget_big.KEY_CHARGING, -1);
		                    int prevTemperature = settings.getInt(BatteryWidget_big.KEY_TEMPERATURE, -1);
		                    int prevVoltage = settings.getInt(BatteryWidget_big.KEY_VOLTAGE, -1);
		                     
		                    int currentLevel = intent.getIntExtra("level", 0);
		                    
		                    int currentStatus = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
		                    int currentTemperature = intent.getIntExtra("temperature", 0);
		                    int currentVoltage = intent.getIntExtra("voltage", 0);
		                    
		                   // Repeated broadcasts with identical readings write nothing and do not
		                   // restart the service. Scale is not part of this comparison.
		                   if (prevLevel != currentLevel || prevStatus != currentStatus || prevTemperature != currentTemperature|| prevVoltage != currentVoltage)
		                    {
		                       
		                    	
		                        SharedPreferences.Editor editor = settings.edit();
		                        editor.putInt(BatteryWidget_big.KEY_LEVEL, currentLevel);
		                        editor.putInt(BatteryWidget_big.KEY_TEMPERATURE, currentTemperature);
		                        editor.putInt(BatteryWidget_big.KEY_VOLTAGE, currentVoltage);
		                        
		                        editor.putInt(BatteryWidget_big.KEY_CHARGING, currentStatus);
		                        // A default of 100 lets buildUpdate skip rescaling when the extra
		                        // is absent.
		                        int scale = intent.getIntExtra("scale", 100);
		                        editor.putInt(BatteryWidget_big.KEY_SCALE, scale);
		                        
		                        // commit() finishes the write before the service is started, so
		                        // the following buildUpdate reads the new values.
		                        editor.commit();
		                        Intent forceUpIntent = new Intent(context, BatteryWidget_big.UpdateService.class);
		                        // If UpdateService is already running, this delivers another
		                        // onStart that rebuilds the views. The receiver is not registered
		                        // twice because the service's mBI is already set.
		                        context.startService(forceUpIntent);
		                    }
		                }
		            }
		        }
		        catch (Exception e)
		        {
		            // Any failure, including one from startService, is logged and swallowed, so
		            // the broadcast handler returns normally.
		            Log.e(BatteryWidget_big.LOG_TAG, "", e);
		        }
		    }
		}
