/*
 * Keeps an ongoing status-bar notification that shows the current battery state while the service
 * runs. Each start of the service calls stats(), which registers one receiver for
 * ACTION_BATTERY_CHANGED. The receiver copies level, status and plug source into static fields and
 * calls triggerNotification(). That method reads the app's shared preferences, builds a
 * RemoteViews layout with a status label, a "since" time stamp and a battery image, and posts it
 * under one fixed id so each update replaces the previous one. onDestroy() cancels the
 * notification and unregisters the receiver.
 */
package obnenix.BatteryWidget.piwo.advanced;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A started service only, since onBind() refuses binding. Most of its state is static, so it is
 * shared by every instance in the process and survives a stop and restart of the service.
 */
public class serviceNotify extends Service {


	/**
	 * The one receiver currently registered by stats(); replaced on every start so registrations
	 * do not pile up.
	 */
	BroadcastReceiver batteryReceiver;
	/**
	 * Set on the first posted notification; it stays null if the preference gate in
	 * triggerNotification() has never passed.
	 */
	static NotificationManager nManager;
	static Notification notification;
	/**
	 * Time stamp shown after the "since" string; it changes only when the battery status changes,
	 * not on every broadcast.
	 */
	static String formattedDate; 
	static int status = 0;
	/**
	 * Raw "level" extra from the battery broadcast; -1 if the extra is missing. The image and icon
	 * steps treat only 1 to 100 as known values.
	 */
	static int level = 0;
	static int plugged = 0;
	/**
	 * Status seen when formattedDate was last stamped. It starts at 0, and the battery status
	 * default used below is BATTERY_STATUS_UNKNOWN (1), so the first broadcast that reaches
	 * triggerNotification() normally differs and sets the time stamp.
	 */
	static int lastStatus = 0;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service runs only through startService().
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Log.d("StartServiceAtBoot", "StartAtBootService Created");

	}

	@Override
	public void onDestroy() {
		// nManager is only set once a notification has been shown
		if (nManager != null) {
			// Removes every notification this app posted, including the ongoing one that the user
			// cannot swipe away.
			nManager.cancelAll();
		}
		// stats() keeps a single receiver registered, the one held in batteryReceiver.
		unregisterReceiver(batteryReceiver);

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Runs on every start request, not just the first, so each startService() call swaps in a
		// fresh receiver.
		stats();

	}

	public void stats() {

		if (batteryReceiver != null) {
			// Without this, a second start would leave the old receiver registered as well, and
			// every broadcast would post the notification twice.
			unregisterReceiver(batteryReceiver);
		}
		batteryReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Runs on the main thread for each battery broadcast; any exception is printed and
				// swallowed, so a failed update leaves the last notification on screen.
				try {

					level = intent.getIntExtra("level", -1);
					// Missing status falls back to BATTERY_STATUS_UNKNOWN, which matches none of
					// the named cases in triggerNotification() and so takes the raw-number branch.
					status = intent.getIntExtra("status",
							BatteryManager.BATTERY_STATUS_UNKNOWN);
					plugged = intent.getIntExtra("plugged", 0);
					// The fields are written before this call because triggerNotification() reads
					// them as statics rather than taking parameters.
					triggerNotification(context);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		IntentFilter batteryFilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
		// battery state at once and the notification appears without waiting for the next change.
		registerReceiver(batteryReceiver, batteryFilter);

	}

	private void triggerNotification(Context context) {
		SharedPreferences settings = getSharedPreferences(
				TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);
		// The gate read here decides whether anything is posted; a missing key yields -1.
		int checker = settings.getInt(TranslucentBlurActivity.KEY_CHECKER, -1);

		// Only a stored 0 shows the notification. Any other value skips the whole update, and an
		// already posted notification is left as it was, not cancelled.
		if (checker == 0) {

			nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			// A fresh Notification is built on every broadcast and posted under the same id, so it
			// replaces the old one rather than adding another.
			notification = new Notification();

			Intent notificationIntent = new Intent(this,
					TranslucentBlurActivity.class);
			// The long millisecond count is cast to int, keeping its low 32 bits, so the request
			// code differs between updates; FLAG_UPDATE_CURRENT refreshes the extras if a matching
			// PendingIntent already exists.
			PendingIntent contentIntent = PendingIntent.getActivity(this,
					(int) System.currentTimeMillis(), notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// A colour that was never saved takes the default branch; a saved white (-1) is kept.
			int color = settings.getInt(
					TranslucentBlurActivity.KEY_COLOR_notification, -1);

			// The custom layout carries two text views and one image view; all content below is
			// written into these RemoteViews before posting.
			RemoteViews contentView = new RemoteViews(getPackageName(),
					R.layout.notify);
			// The check uses contains() rather than the value read above, because any int, -1
			// included, is a valid colour.
			if (settings.contains(TranslucentBlurActivity.KEY_COLOR_notification)) {
				// A saved colour applies to both lines, the status label and the "since" line.
				contentView.setTextColor(R.id.notify_text, color);
				contentView.setTextColor(R.id.notify_text2, color);
			} else {
				// With no saved colour only the status label is forced to black; the second line
				// keeps the colour set in the layout.
				contentView.setTextColor(R.id.notify_text, Color.BLACK);
			}
			// While charging, the label names the plug source.
			if (status == BatteryManager.BATTERY_STATUS_CHARGING
					&& plugged == BatteryManager.BATTERY_PLUGGED_AC) {
				contentView.setTextViewText(R.id.notify_text,
						context.getString(R.string.plugged_ac));
			} else if (status == BatteryManager.BATTERY_STATUS_CHARGING
					&& plugged == BatteryManager.BATTERY_PLUGGED_USB) {
				contentView.setTextViewText(R.id.notify_text,
						context.getString(R.string.plugged_usb));

			} else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {

				contentView.setTextViewText(R.id.notify_text,
						context.getString(R.string.discharging));

			} else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
				contentView.setTextViewText(R.id.notify_text,
						context.getString(R.string.not_charging));

			} else if (status == BatteryManager.BATTERY_STATUS_FULL) {
				contentView.setTextViewText(R.id.notify_text,
						context.getString(R.string.full));

			} else {
				// Any status without a branch above lands here, including charging from a plug
				// source that is neither AC nor USB. For example, status 2 (charging) with a
				// wireless source shows the text " 2 unsuported mode contact programmer".
				contentView.setTextViewText(R.id.notify_text, " " + status
						+ " unsuported mode contact programmer");
			}
			// The time stamp moves only on a change of status. For example, a run of broadcasts
			// with status 2 and rising levels keeps the first time stamp, and a switch to status 3
			// stamps a new one.
			if (lastStatus != status) {
				Calendar c = Calendar.getInstance();
				// Month-day and 24-hour time in the device's default locale and time zone; no year
				// is shown.
				SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm:ss");
				formattedDate = df.format(c.getTime());
				lastStatus = status;
			}

			// formattedDate is static, so after a service restart with an unchanged status the
			// line still shows the earlier time. If it was never stamped, string concatenation
			// prints "null" here.
			contentView.setTextViewText(R.id.notify_text2, context.getString(R.string.since)+" "+formattedDate);
			
			// Each level from 1 to 100 picks the drawable with the same number; for example, level
			// 57 selects bi_57. A level of 0, -1 (missing extra) or above 100 sets no image, and
			// the image view keeps its layout default.
			if (level == 1) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_1);
			} else if (level == 2) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_2);
			} else if (level == 3) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_3);
			} else if (level == 4) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_4);
			} else if (level == 5) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_5);
			} else if (level == 6) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_6);
			} else if (level == 7) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_7);
			} else if (level == 8) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_8);
			} else if (level == 9) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_9);
			} else if (level == 10) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_10);
			} else if (level == 11) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_11);
			} else if (level == 12) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_12);
			} else if (level == 13) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_13);
			} else if (level == 14) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_14);
			} else if (level == 15) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_15);
			} else if (level == 16) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_16);
			} else if (level == 17) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_17);
			} else if (level == 18) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_18);
			} else if (level == 19) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_19);
			} else if (level == 20) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_20);
			} else if (level == 21) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_21);
			} else if (level == 22) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_22);
			} else if (level == 23) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_23);
			} else if (level == 24) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_24);
			} else if (level == 25) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_25);
			} else if (level == 26) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_26);
			} else if (level == 27) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_27);
			} else if (level == 28) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_28);
			} else if (level == 29) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_29);
			} else if (level == 30) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_30);
			} else if (level == 31) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_31);
			} else if (level == 32) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_32);
			} else if (level == 33) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_33);
			} else if (level == 34) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_34);
			} else if (level == 35) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_35);
			} else if (level == 36) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_36);
			} else if (level == 37) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_37);
			} else if (level == 38) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_38);
			} else if (level == 39) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_39);
			} else if (level == 40) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_40);
			} else if (level == 41) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_41);
			} else if (level == 42) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_42);
			} else if (level == 43) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_43);
			} else if (level == 44) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_44);
			} else if (level == 45) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_45);
			} else if (level == 46) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_46);
			} else if (level == 47) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_47);
			} else if (level == 48) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_48);
			} else if (level == 49) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_49);
			} else if (level == 50) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_50);
			} else if (level == 51) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_51);
			} else if (level == 52) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_52);
			} else if (level == 53) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_53);
			} else if (level == 54) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_54);
			} else if (level == 55) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_55);
			} else if (level == 56) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_56);
			} else if (level == 57) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_57);
			} else if (level == 58) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_58);
			} else if (level == 59) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_59);
			} else if (level == 60) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_60);
			} else if (level == 61) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_61);
			} else if (level == 62) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_62);
			} else if (level == 63) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_63);
			} else if (level == 64) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_64);
			} else if (level == 65) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_65);
			} else if (level == 66) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_66);
			} else if (level == 67) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_67);
			} else if (level == 68) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_68);
			} else if (level == 69) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_69);
			} else if (level == 70) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_70);
			} else if (level == 71) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_71);
			} else if (level == 72) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_72);
			} else if (level == 73) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_73);
			} else if (level == 74) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_74);
			} else if (level == 75) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_75);
			} else if (level == 76) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_76);
			} else if (level == 77) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_77);
			} else if (level == 78) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_78);
			} else if (level == 79) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_79);
			} else if (level == 80) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_80);
			} else if (level == 81) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_81);
			} else if (level == 82) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_82);
			} else if (level == 83) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_83);
			} else if (level == 84) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_84);
			} else if (level == 85) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_85);
			} else if (level == 86) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_86);
			} else if (level == 87) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_87);
			} else if (level == 88) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_88);
			} else if (level == 89) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_89);
			} else if (level == 90) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_90);
			} else if (level == 91) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_91);
			} else if (level == 92) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_92);
			} else if (level == 93) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_93);
			} else if (level == 94) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_94);
			} else if (level == 95) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_95);
			} else if (level == 96) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_96);
			} else if (level == 97) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_97);
			} else if (level == 98) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_98);
			} else if (level == 99) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_99);
			} else if (level == 100) {
				contentView.setImageViewResource(R.id.ImageView01,
						R.drawable.bi_100);
			}

			// The custom view replaces the standard notification layout, so the title and text
			// fields of the Notification are not used.
			notification.contentView = contentView;
			notification.contentIntent = contentIntent;
			// Assignment rather than OR, so this is the only flag set; an ongoing event cannot be
			// cleared by the user, only by cancel calls such as the one in onDestroy().
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			// The status-bar icon is one drawable resource, and iconLevel is passed along with it
			// so the drawable can show a different image for each level.
			notification.icon = R.drawable.level_list;

			// The icon level is set straight from the raw battery level; for example, level 42
			// gives iconLevel 42.
			notification.iconLevel = level;

			// The two debug lines log the raw level and the icon level that will be posted.
			Log.d("stan level", Integer.toString(level));
			Log.d("stan level", Integer.toString(notification.iconLevel));

			// For levels 1 to 100 each branch assigns the same number to iconLevel again. Levels
			// outside that range match no branch and keep the value set from level above.
			if (level == 1) {
				notification.iconLevel = 1;
			} else if (level == 2) {
				notification.iconLevel = 2;
			} else if (level == 3) {
				notification.iconLevel = 3;
			} else if (level == 4) {
				notification.iconLevel = 4;
			} else if (level == 5) {
				notification.iconLevel = 5;
			} else if (level == 6) {
				notification.iconLevel = 6;
			} else if (level == 7) {
				notification.iconLevel = 7;
			} else if (level == 8) {
				notification.iconLevel = 8;
			} else if (level == 9) {
				notification.iconLevel = 9;
			} else if (level == 10) {
				notification.iconLevel = 10;
			} else if (level == 11) {
				notification.iconLevel = 11;
			} else if (level == 12) {
				notification.iconLevel = 12;
			} else if (level == 13) {
				notification.iconLevel = 13;
			} else if (level == 14) {
				notification.iconLevel = 14;
			} else if (level == 15) {
				notification.iconLevel = 15;
			} else if (level == 16) {
				notification.iconLevel = 16;
			} else if (level == 17) {
				notification.iconLevel = 17;
			} else if (level == 18) {
				notification.iconLevel = 18;
			} else if (level == 19) {
				notification.iconLevel = 19;
			} else if (level == 20) {
				notification.iconLevel = 20;
			} else if (level == 21) {
				notification.iconLevel = 21;
			} else if (level == 22) {
				notification.iconLevel = 22;
			} else if (level == 23) {
				notification.iconLevel = 23;
			} else if (level == 24) {
				notification.iconLevel = 24;
			} else if (level == 25) {
				notification.iconLevel = 25;
			} else if (level == 26) {
				notification.iconLevel = 26;
			} else if (level == 27) {
				notification.iconLevel = 27;
			} else if (level == 28) {
				notification.iconLevel = 28;
			} else if (level == 29) {
				notification.iconLevel = 29;
			} else if (level == 30) {
				notification.iconLevel = 30;
			} else if (level == 31) {
				notification.iconLevel = 31;
			} else if (level == 32) {
				notification.iconLevel = 32;
			} else if (level == 33) {
				notification.iconLevel = 33;
			} else if (level == 34) {
				notification.iconLevel = 34;
			} else if (level == 35) {
				notification.iconLevel = 35;
			} else if (level == 36) {
				notification.iconLevel = 36;
			} else if (level == 37) {
				notification.iconLevel = 37;
			} else if (level == 38) {
				notification.iconLevel = 38;
			} else if (level == 39) {
				notification.iconLevel = 39;
			} else if (level == 40) {
				notification.iconLevel = 40;
			} else if (level == 41) {
				notification.iconLevel = 41;
			} else if (level == 42) {
				notification.iconLevel = 42;
			} else if (level == 43) {
				notification.iconLevel = 43;
			} else if (level == 44) {
				notification.iconLevel = 44;
			} else if (level == 45) {
				notification.iconLevel = 45;
			} else if (level == 46) {
				notification.iconLevel = 46;
			} else if (level == 47) {
				notification.iconLevel = 47;
			} else if (level == 48) {
				notification.iconLevel = 48;
			} else if (level == 49) {
				notification.iconLevel = 49;
			} else if (level == 50) {
				notification.iconLevel = 50;
			} else if (level == 51) {
				notification.iconLevel = 51;
			} else if (level == 52) {
				notification.iconLevel = 52;
			} else if (level == 53) {
				notification.iconLevel = 53;
			} else if (level == 54) {
				notification.iconLevel = 54;
			} else if (level == 55) {
				notification.iconLevel = 55;
			} else if (level == 56) {
				notification.iconLevel = 56;
			} else if (level == 57) {
				notification.iconLevel = 57;
			} else if (level == 58) {
				notification.iconLevel = 58;
			} else if (level == 59) {
				notification.iconLevel = 59;
			} else if (level == 60) {
				notification.iconLevel = 60;
			} else if (level == 61) {
				notification.iconLevel = 61;
			} else if (level == 62) {
				notification.iconLevel = 62;
			} else if (level == 63) {
				notification.iconLevel = 63;
			} else if (level == 64) {
				notification.iconLevel = 64;
			} else if (level == 65) {
				notification.iconLevel = 65;
			} else if (level == 66) {
				notification.iconLevel = 66;
			} else if (level == 67) {
				notification.iconLevel = 67;
			} else if (level == 68) {
				notification.iconLevel = 68;
			} else if (level == 69) {
				notification.iconLevel = 69;
			} else if (level == 70) {
				notification.iconLevel = 70;
			} else if (level == 71) {
				notification.iconLevel = 71;
			} else if (level == 72) {
				notification.iconLevel = 72;
			} else if (level == 73) {
				notification.iconLevel = 73;
			} else if (level == 74) {
				notification.iconLevel = 74;
			} else if (level == 75) {
				notification.iconLevel = 75;
			} else if (level == 76) {
				notification.iconLevel = 76;
			} else if (level == 77) {
				notification.iconLevel = 77;
			} else if (level == 78) {
				notification.iconLevel = 78;
			} else if (level == 79) {
				notification.iconLevel = 79;
			} else if (level == 80) {
				notification.iconLevel = 80;
			} else if (level == 81) {
				notification.iconLevel = 81;
			} else if (level == 82) {
				notification.iconLevel = 82;
			} else if (level == 83) {
				notification.iconLevel = 83;
			} else if (level == 84) {
				notification.iconLevel = 84;
			} else if (level == 85) {
				notification.iconLevel = 85;
			} else if (level == 86) {
				notification.iconLevel = 86;
			} else if (level == 87) {
				notification.iconLevel = 87;
			} else if (level == 88) {
				notification.iconLevel = 88;
			} else if (level == 89) {
				notification.iconLevel = 89;
			} else if (level == 90) {
				notification.iconLevel = 90;
			} else if (level == 91) {
				notification.iconLevel = 91;
			} else if (level == 92) {
				notification.iconLevel = 92;
			} else if (level == 93) {
				notification.iconLevel = 93;
			} else if (level == 94) {
				notification.iconLevel = 94;
			} else if (level == 95) {
				notification.iconLevel = 95;
			} else if (level == 96) {
				notification.iconLevel = 96;
			} else if (level == 97) {
				notification.iconLevel = 97;
			} else if (level == 98) {
				notification.iconLevel = 98;
			} else if (level == 99) {
				notification.iconLevel = 99;
			} else if (level == 100) {
				notification.iconLevel = 100;
			}

			// A fixed id, the app-name string resource id, is used for every post, so each update
			// replaces the single ongoing notification instead of stacking new ones.
			nManager.notify(R.string.app_name, notification);

		}
	}}
