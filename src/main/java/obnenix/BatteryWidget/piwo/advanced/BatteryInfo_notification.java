/*
 * Follows the same change-detection flow as BatteryInfo_big. It reads the previous level, status,
 * temperature and voltage from BatteryWidget_big's preferences and, only when a reading differs,
 * stores the new ones with the scale. It then starts BatteryWidget_big.UpdateService. It writes to
 * the same file and keys, so both receivers feed the same stored readings that buildUpdate reads.
 */
package obnenix.BatteryWidget.piwo.advanced;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.util.Log;

public class BatteryInfo_notification extends BroadcastReceiver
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
		                    
		                	// A missing key reads as -1, which normally differs from any real
		                	// reading, so the first broadcast after the keys are removed passes
		                	// the change test below.
		                	int prevLevel = settings.getInt(BatteryWidget_big.KEY_LEVEL, -1);
		                    int prevStatus = settings.getInt(BatteryWidget_big.KEY_CHARGING, -1);
		                    int prevTemperature = settings.getInt(BatteryWidget_big.KEY_TEMPERATURE, -1);
		                    int prevVoltage = settings.getInt(BatteryWidget_big.KEY_VOLTAGE, -1);
		                     
		                    int currentLevel = intent.getIntExtra("level", 0);
		                    
		                    int currentStatus = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
		                    int currentTemperature = intent.getIntExtra("temperature", 0);
		                    int currentVoltage = intent.getIntExtra("voltage", 0);
		                    
		                   // Nothing is written and no service start happens unless at least one
		                   // of the four readings changed. The scale extra is read only inside
		                   // this branch.
		                   if (prevLevel != currentLevel || prevStatus != currentStatus || prevTemperature != currentTemperature|| prevVoltage != currentVoltage)
		                    {
		                       
		                    	
		                        SharedPreferences.Editor editor = settings.edit();
		                        editor.putInt(BatteryWidget_big.KEY_LEVEL, currentLevel);
		                        editor.putInt(BatteryWidget_big.KEY_TEMPERATURE, currentTemperature);
		                        editor.putInt(BatteryWidget_big.KEY_VOLTAGE, currentVoltage);
		                        
		                        editor.putInt(BatteryWidget_big.KEY_CHARGING, currentStatus);
		                        // Scale defaults to 100 when the broadcast lacks it, which
		                        // buildUpdate treats as no rescaling.
		                        int scale = intent.getIntExtra("scale", 100);
		                        editor.putInt(BatteryWidget_big.KEY_SCALE, scale);
		                        
		                        // The synchronous commit makes the stored values current before
		                        // UpdateService reads them in buildUpdate.
		                        editor.commit();
		                        Intent forceUpIntent = new Intent(context, BatteryWidget_big.UpdateService.class);
		                        // Starting the service again triggers a fresh onStart and
		                        // therefore a new buildUpdate with the values just written.
		                        context.startService(forceUpIntent);
		                    }
		                }
		            }
		        }
		        catch (Exception e)
		        {
		            // Exceptions are logged under BatteryWidget_big's tag and do not propagate out
		            // of onReceive.
		            Log.e(BatteryWidget_big.LOG_TAG, "", e);
		        }
		    }
		}
