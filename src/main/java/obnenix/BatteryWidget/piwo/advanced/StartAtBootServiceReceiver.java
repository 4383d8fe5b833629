package obnenix.BatteryWidget.piwo.advanced;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StartAtBootServiceReceiver extends BroadcastReceiver {
		public StartAtBootServiceReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			
			// Any other broadcast delivered to this receiver is ignored; only the boot-completed
			// action starts the service.
			if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
		      {
				Log.d("StartServiceAtBoot","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				Log.d("StartServiceAtBoot","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				Log.d("StartServiceAtBoot","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				Log.d("StartServiceAtBoot","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
				
		      Intent i = new Intent();      
		      // The service is found by this action string within the app's own package (a service
		      // intent must be explicit), so it must match the intent filter declared for the
		      // notification service exactly; renaming either side stops the start at boot.
		      i.setAction("adam.androiddev.BatteryWidget.beautifle.serviceNotify");
		      i.setPackage(context.getPackageName());
			  context.startService(i);
			
			  // These lines log only after startService has returned without throwing.
			  Log.d("StartServiceAtBoot","yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy");
			  Log.d("StartServiceAtBoot","yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy");
			  Log.d("StartServiceAtBoot","yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy");
		      }
		}

	}
