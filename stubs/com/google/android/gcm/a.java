/*
 * Stand-in (stubs/) for the push service, which is not rebuilt here: registration makes an id on
 * this device and hands it to the app's GCMIntentService; nothing reaches a push server.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/** Base of the app's push service: dispatches what the push service delivers. */
public abstract class a extends IntentService {
    public static final String REGISTRATION = "com.google.android.gcm.REGISTRATION";
    public static final String MESSAGE = "com.google.android.gcm.MESSAGE";
    /** Extras of a registration intent: the new id, the dropped id, or an error. */
    public static final String REGISTRATION_ID = "registration_id", UNREGISTERED = "unregistered", ERROR = "error";
    /** Extras of a message intent telling of deleted messages, with their count. */
    public static final String DELETED = "deleted_messages", TOTAL_DELETED = "total_deleted";

    protected a(String... senderIds) {
        super("GCMIntentService-" + senderIds[0]);
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (REGISTRATION.equals(intent.getAction())) {
            String error = intent.getStringExtra(ERROR);
            if (intent.hasExtra(UNREGISTERED)) {
                b.prefs(context).edit().remove("regId").apply();
                d(context, intent.getStringExtra(UNREGISTERED));
            } else if (error != null) {
                if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                    // The returned retry wish is ignored here; GCM's base service would schedule a
                    // retry with backoff.
                    a(context, error);
                } else {
                    b(context, error);
                }
            } else {
                String id = intent.getStringExtra(REGISTRATION_ID);
                b.prefs(context).edit().putString("regId", id).apply();
                c(context, id);
            }
        } else if (MESSAGE.equals(intent.getAction())) {
            if (intent.hasExtra(DELETED)) {
                a(context, intent.getIntExtra(TOTAL_DELETED, 0));
            } else {
                a(context, intent);
            }
        }
    }

    /** Registered with this id. */
    protected abstract void c(Context context, String registrationId);

    /** Unregistered. */
    protected abstract void d(Context context, String registrationId);

    /** A message arrived. */
    protected abstract void a(Context context, Intent intent);

    /** The push service deleted this many pending messages. */
    protected abstract void a(Context context, int total);

    /** An error that can't be retried. */
    public abstract void b(Context context, String errorId);

    /** An error that can be retried; true to retry. */
    protected boolean a(Context context, String errorId) {
        return true;
    }
}
