/*
 * Push-message service built on the a base class and constructed with a sender id string. The c
 * and d overrides log and forward the registration id to GcmRegistrar.register and
 * GcmRegistrar.unregister. The a(Context, Intent) and a(Context, int) overrides turn the "alert"
 * extra or a deleted-message count into a notification through showNotification. The b override
 * only logs, and a(Context, String) logs and returns the base class result.
 */
package com.zaltenor.newpunjabisongs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.a;
import com.zaltenor.newpunjabisongs.c.GcmRegistrar;

public class GCMIntentService extends a {
	 
    /**
     * Log tag for every message written by this class.
     */
    @SuppressWarnings("hiding")
    private static final String TAG = "GCMIntentService";
 
    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }
 
    @Override
    protected void c(Context context, String registrationId) {
        Log.i(TAG, "Device registered: regId = " + registrationId);
        GcmRegistrar.register(context, registrationId);
    }
 
    @Override
    protected void d(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
        GcmRegistrar.unregister(context, registrationId);
    }
 
    @Override
    protected void a(Context context, Intent intent) {
        Log.i(TAG, "Received message");
        // Bundle.getString returns null when "alert" is absent, and that null becomes the
        // notification text.
        String message = intent.getExtras().getString("alert");
        // notifies user
        
        showNotification(context, message);
    }
 
    @Override
    public void b(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
    }
 
    @Override
    protected boolean a(Context context, String errorId) {
        // log message
        Log.i(TAG, "Received recoverable error: " + errorId);
        return super.a(context, errorId);
    }
    
    /**
     * Tapping opens TabsActivity. CLEAR_TOP with SINGLE_TOP reuses a TabsActivity already in the
     * task and removes the activities above it, instead of stacking a new copy.
     */
    private static void showNotification(Context context, String message){
    	Intent i = new Intent(context, TabsActivity.class);
    	
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and no flags, a matching existing PendingIntent is returned rather
        // than a new one. This intent carries no extras, so nothing is lost.
        PendingIntent intent = PendingIntent.getActivity(context, 0, i, 0);
        NotificationManager notificationManager =
                (NotificationManager)context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        
        Notification notification = new Notification.Builder(context)        		
                .setContentTitle(context.getString(R.string.app_name))
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentText(message)
                .setContentIntent(intent)
                .setSmallIcon(R.drawable.ic_notification).build();

    	// AUTO_CANCEL removes the notification once the user taps it.
    	notification.flags|=Notification.FLAG_AUTO_CANCEL;
    	// The id is always 0, so each notification replaces the previous one instead of adding
    	// another.
    	notificationManager.notify(0, notification);
    }
    
    @Override
    protected void a(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
        // total is passed as the format argument of gcm_deleted, so a count of 3 appears as 3 in
        // the text.
        String message = getString(R.string.gcm_deleted, total);
        // notifies user
        showNotification(context, message);
    }
}
