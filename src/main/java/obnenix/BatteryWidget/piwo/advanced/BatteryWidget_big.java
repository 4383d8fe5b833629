/*
 * Implements the battery home-screen widget. The provider callbacks start or stop UpdateService
 * and clear stored readings. UpdateService registers one BatteryInfo_big receiver and, on every
 * start, rebuilds the RemoteViews from the readings that receiver stores under PREFS_NAME.
 * buildUpdate picks one of ten images by level and draws the level number into a bitmap using the
 * font, colour and size saved by TranslucentBlurActivity. It also toggles the charging and text
 * views and makes a tap open that activity. The static level, charging and ttf fields carry values
 * from one build to the next.
 */
package obnenix.BatteryWidget.piwo.advanced;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

public class BatteryWidget_big extends AppWidgetProvider
{
    static NotificationManager nManager;
    static Notification notification;
    public static CharSequence tekst_notyfikacji;
    public static final String LOG_TAG = BatteryWidget_big.class.getSimpleName();
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;
    /**
     * Both battery receivers read and write this file and these key names, so renaming any of them
     * breaks the shared state between receivers and service.
     */
    public static String PREFS_NAME = "BATWIDG_PREFS_big";
    public static String KEY_LEVEL = "BATWIDG_LEVEL";
    public static String KEY_CHARGING = "BATWIDG_CHARGING";
    
    public static String KEY_VOLTAGE = "BATWIDG_VOLTAGE";
    public static String KEY_TEMPERATURE = "BATWIDG_TEMPERATURE";
    /**
     * Holds the last loaded typeface. renderText leaves it unchanged when the stored font number
     * matches none of its cases.
     */
    static Typeface ttf = null;
    /**
     * level and charging are static and keep their previous values if buildUpdate cannot read the
     * preferences.
     */
    static boolean charging = false;
    static int level = 0;
    static String ongMessage = "ongMessage";
 
    public static final String KEY_SCALE = "KEY_SCALE"; 
    
    @Override
    public void onEnabled(Context context)
    {
        super.onEnabled(context);
        // Removing the level key is enough to make the receiver's next comparison see a change, so
        // the widget is refreshed on the first broadcast.
        clearSettings(context);
    }

    @Override
    public void onDisabled(Context context)
    {
        super.onDisabled(context);
        try
        {
            // Stopping the service runs its onDestroy, which unregisters the battery receiver.
            context.stopService(new Intent(context, UpdateService.class));
        }
        catch (Exception e)
        {
            Log.d("BatteryWidget_big", "Exception on disable: ", e);
        }
        clearSettings(context);
    }
    @Override
    public void onDeleted(Context context, int[] appWidgetIds)
    {
        super.onDeleted(context, appWidgetIds);
        try
        {
            // The shared service stops only once no widget instance remains.
            if (AppWidgetManager.getInstance(context).getAppWidgetIds(
                    new ComponentName(context, BatteryWidget_big.class)).length == 0)
            {
                context.stopService(new Intent(context, UpdateService.class));
            }
        }
        catch (Exception e)
        {
            Log.d("BatteryWidget_big", "Exception on delete: ", e);
        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        // appWidgetIds is not used; the service updates every instance through a ComponentName
        // instead.
        context.startService(new Intent(context, UpdateService.class));       
    }
    
    
    /**
     * Clear Widgets Settings
     * @param context
     */
    private static void clearSettings(Context context)
    {
        if (context != null)
        {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit(); 
            editor.remove(KEY_LEVEL);
           
            // Temperature and voltage keys are left in place; the removed level key already forces
            // the next broadcast through the change test.
            editor.remove(KEY_CHARGING);
            editor.remove(KEY_SCALE);
            editor.commit();
        }
    }
    
    /*
     * Update Service is the authority on interacting with the views 
     * as well as the battery stats receiver.  
     */
    public static class UpdateService extends Service
    {
        /**
         * Stays null until the first onStart, which makes registration happen once per service
         * instance; onDestroy unregisters it.
         */
        BatteryInfo_big mBI = null; 
        
        @Override
        public void onStart(Intent intent, int startId)
        {
            if (mBI == null)
            {
                mBI = new BatteryInfo_big();
                
                IntentFilter mIntentFilter = new IntentFilter();
                mIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the
                // current battery state at once. The receiver then stores it and starts this
                // service again, which rebuilds with real values.
                registerReceiver(mBI, mIntentFilter);

                
            }
                        
            // This build uses whatever is stored at this moment; right after clearSettings the
            // level reads as 0 until the receiver's first delivery triggers another onStart.
            RemoteViews updateViews = buildUpdate(UpdateService.this);
            if (updateViews != null)
            {
                try
                {
                    
                	ComponentName thisWidget = new ComponentName(this, BatteryWidget_big.class);
                    if (thisWidget != null)
                    {
                    			AppWidgetManager manager = AppWidgetManager.getInstance(this);
                        
                                if(manager != null && updateViews != null)
                                {
                                   // Updating by ComponentName pushes the same views to every
                                   // placed instance of this widget.
                                   manager.updateAppWidget(thisWidget, updateViews);
                                }
                          
                    }
                }
                catch (Exception e)
                {
                    Log.e("Widget", "Update Service Failed to Start", e);
                }
            }
        
        }
        
        @Override
        public void onDestroy()
        {
            super.onDestroy();
            try
            {
                if (mBI != null)
                {
                    unregisterReceiver(mBI);
                }
            }
            catch (Exception e)
            {
                Log.e("Widget", "Failed to unregister", e);
            }
        }
        @Override
        public IBinder onBind(Intent intent)
        {
            // The service is only started, never bound.
            return null;
            
        }
        
        public RemoteViews buildUpdate(Context context)
        {
            // A fresh RemoteViews is built each time, so every view property the widget needs must
            // be set below on each pass.
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_big);

          
            try
            {
                
             	SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                if (settings != null)
               	{
               
               		   // The stored value is the raw level from the broadcast; it is converted to
               		   // a percentage only when scale is not 100.
               		   level = settings.getInt(KEY_LEVEL, 0);
                       settings.getInt(KEY_TEMPERATURE, 0);
                       settings.getInt(KEY_VOLTAGE, 0);
                      
                       // needed for devices that return some other value other than 100 as the scale
                                          
                       
                       int scale = settings.getInt(KEY_SCALE, 100);
                       if (scale != 100)
                       {
                           if (scale <= 0)
                           {
                               // seriously, shouldn't happen!
                               scale = 100;
                           }
                           // Integer arithmetic: a level of 150 with scale 200 gives 150*100/200 =
                           // 75, and 199 with scale 200 gives 99, truncated.
                           level = level * 100 / scale;
                       }
                       
                       // also capture charging status from @link Intent.EXTRA_STATUS
                       charging = settings.getInt(KEY_CHARGING, BatteryManager.BATTERY_STATUS_UNKNOWN) == BatteryManager.BATTERY_STATUS_CHARGING;
                        
                       
               	}
				
               	  
					// Ten bands of ten: 96 and above shows piwo_100, 86–95 shows piwo_90, and so
					// on down to 16–25 for piwo_20. 15 and below shows piwo_10. For example, level
					// 50 fails the >55 test and matches >45, giving piwo_50.
					if (level > 95)
					{
						updateViews.setImageViewResource(R.id.widgetimage,R.drawable.piwo_100);
					 
					}
					else if (level > 85)
					{
						
						updateViews.setImageViewResource(R.id.widgetimage,R.drawable.piwo_90);
					}
				
					else if (level > 75)
					{
					
					
					updateViews.setImageViewResource(R.id.widgetimage,R.drawable.piwo_80);
					
					}
					else if (level > 65)
					{
					updateViews.setImageViewResource(R.id.widgetimage,R.drawable.piwo_70);
					
					
					}
					
					else if (level > 55)
					{
					updateViews.setImageViewResource(R.id.widgetimage,R.drawable.piwo_60);
					
					}
					
					else if (level > 45)
					{
					 updateViews.setImageViewResource(R.id.widgetimage, R.drawable.piwo_50);
					
					}
					
					else if (level > 35)
					{
					updateViews.setImageViewResource(R.id.widgetimage,R.drawable.piwo_40);
					
					
					}
					else if (level > 25)
					{
						
					
					 updateViews.setImageViewResource(R.id.widgetimage, R.drawable.piwo_30);
					 
					 
					}
					else if (level > 15)
					{
					 updateViews.setImageViewResource(R.id.widgetimage, R.drawable.piwo_20);
					}
					else if (level <= 15)
					{
					 updateViews.setImageViewResource(R.id.widgetimage, R.drawable.piwo_10);
					 
					 
					}
					
					
					
				
					//-----------------------------Tekst------------------------------------------------------
					String levelText = Integer.toString(level);
					
			            // Only the numeric level is drawn, with no percent sign.
			            Bitmap bmp = renderText(levelText);
			            
			            updateViews.setImageViewBitmap(R.id.tekstowytest,bmp);
						//---------------Teskst---------------------------------------------------------------------		
						 
						 SharedPreferences appSettings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);   //Preferencje Charging, Text
						 // A missing setting reads as -1, so the charging indicator stays hidden
						 // until the setting is saved as 0.
						 int checked_Charging= appSettings.getInt(TranslucentBlurActivity.KEY_CHECKER_CHARGING,-1);
						 
						
						if (checked_Charging == 0) 													//jesli checked = 0/charging
						    {
								
								// The indicator is shown only when the stored status equals
								// BATTERY_STATUS_CHARGING. A full or discharging status hides it.
								updateViews.setViewVisibility(R.id.charging, (charging) ? View.VISIBLE : View.INVISIBLE);
								
						    }
						else 
						    {
								
								updateViews.setViewVisibility(R.id.charging,View.INVISIBLE);
						
						
						    }
						
						
						
						int checked_text = appSettings.getInt(TranslucentBlurActivity.KEY_CHECKER_TEXT,-1);
						
						// Only the value 1 hides the text; 0, the -1 default and any other value
						// show it.
						if (checked_text == 0) 													//jesli checked = 0/TEXT
						    {
								
								updateViews.setViewVisibility(R.id.tekstowytest, View.VISIBLE);
								
						    }
						
						else  if (checked_text == 1)
							
						    {
								
								updateViews.setViewVisibility(R.id.tekstowytest, View.INVISIBLE);
						
						
						    }
						else
						{
							updateViews.setViewVisibility(R.id.tekstowytest, View.VISIBLE);
							
						}
						//------------------------------------------------------------------------------
						
						
						
           
            }
            catch (Exception e)
            {
                Log.e("BatteryWidget_big", "Error Updating Views", e);
            }

            //----------------------Po tym end Update. Teraz ustawienie intencji--------------------------------------------
            try {
            	
                // This sits in its own try so that a failure while drawing still leaves the tap
                // action set on the returned views.
                Intent defineIntent = new Intent(context, TranslucentBlurActivity.class);
            	 
                // Request code 0 with no flags gives the same PendingIntent on every rebuild, and
                // tapping opens the settings activity.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,defineIntent, 0);
    
                updateViews.setOnClickPendingIntent(R.id.widget, pendingIntent);
    			
    					}
    				catch(Exception e)
    				{
    					Log.e("BatteryWidget_big", "Error Settings Intents", e);
    				}
           

            // The views are returned even after logged errors, with whatever was set before the
            // failure.
            return updateViews;
        }  //end BuildUpdate
        
        
        private Bitmap renderText(String text) {
     		
     		// 160×84 canvas; the text is centred horizontally at x=80, half the width, with its
     		// baseline at y=40.
     		Bitmap  myBitmap = Bitmap.createBitmap(160,84, Bitmap.Config.ARGB_4444);
    		Canvas myCanvas = new Canvas(myBitmap);
    		Paint paint = new Paint();
    		
    		 SharedPreferences settings = getSharedPreferences(TranslucentBlurActivity.PREFS_NAME, Context.MODE_PRIVATE);   // zczytanie font nr, kolor, size
			 int font = settings.getInt(TranslucentBlurActivity.KEY_FONT,-1);
			
    	
			 
			
			// Unset (-1) and 1 load the same face. Any other number outside 2–20 skips every
			// branch and reuses the previous static typeface, or the default when none was loaded.
			if (font == -1) {ttf = Typeface.createFromAsset(getAssets(), "RadioStars.ttf"); } 				 //Defaultowa/RadioStars
			
			
			else if (font == 1)	{ttf = Typeface.createFromAsset(getAssets(), "RadioStars.ttf"); }
			
			else if (font ==2)	{ttf = Typeface.createFromAsset(getAssets(), "beatmygu.ttf"); }
			
			else if (font==3)	{ttf = Typeface.createFromAsset(getAssets(), "BIO.TTF"); }

			else if (font ==4)	{ttf = Typeface.createFromAsset(getAssets(), "Blavicke.ttf"); }
			
			else if (font ==5)	{ttf = Typeface.createFromAsset(getAssets(), "Blobs.ttf"); }
			
			else if (font ==6)	{ttf = Typeface.createFromAsset(getAssets(), "BraesideOutline.ttf"); }
			
			else if (font ==7)	{ttf = Typeface.createFromAsset(getAssets(), "BullpenItalic.ttf"); }
			
			else if (font ==8)	{ttf = Typeface.createFromAsset(getAssets(), "Callistroke.ttf"); }
			
			else if (font ==9)	{ttf = Typeface.createFromAsset(getAssets(), "CAPACITR.ttf"); }
			
			else if (font ==10)	{ttf = Typeface.createFromAsset(getAssets(), "CarbonPhyber.TTF"); }
			
			else if (font ==11)	{ttf = Typeface.createFromAsset(getAssets(), "CASPER.TTF"); }
			
			else if (font ==12)	{ttf = Typeface.createFromAsset(getAssets(), "claw1.ttf"); }
			
			else if (font ==13)	{ttf = Typeface.createFromAsset(getAssets(), "College Halo.ttf"); }
			
			else if (font ==14)	{ttf = Typeface.createFromAsset(getAssets(), "Coltaine1.ttf"); }
			
			else if (font ==15)	{ttf = Typeface.createFromAsset(getAssets(), "coltaine2.ttf"); }
			
			else if (font ==16)	{ttf = Typeface.createFromAsset(getAssets(), "DarmstadtArtsNF.ttf"); }
			
			else if (font ==17)	{ttf = Typeface.createFromAsset(getAssets(), "DELUXEDU.ttf"); }
			
			else if (font ==18)	{ttf = Typeface.createFromAsset(getAssets(), "ElectricBoots.ttf"); }
			
			else if (font ==19)	{ttf = Typeface.createFromAsset(getAssets(), "ENDURO4.TTF"); }
			
			else if (font ==20)	{ttf = Typeface.createFromAsset(getAssets(), "FargoFaroNF.ttf"); }
			
    		 		    	
    		paint.setAntiAlias(true);
    		paint.setSubpixelText(true);
    		paint.setTypeface(ttf);
    		paint.setStyle(Paint.Style.FILL);
    		
    		
			// The default -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
			int color = settings.getInt(TranslucentBlurActivity.KEY_COLOR,-1);
					
				
    		paint.setColor(color);
    	
    		
    		int size = settings.getInt(TranslucentBlurActivity.KEY_FONT_SIZE,50);
    	
    		
    		// Sizes below 5, such as 0 or negative stored values, are raised to 5 so the text is
    		// still drawn at a visible size.
    		if (size < 5)
    		{
    			size =5;
    			
    		}
    		
    		
    		paint.setTextSize(size);
    		paint.setTextAlign(Paint.Align.CENTER);
    		myCanvas.drawText(text,80, 40, paint);
       
  
    return myBitmap;
        }
        
    }
}
