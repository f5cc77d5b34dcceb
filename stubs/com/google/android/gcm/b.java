/*
 * Stand-in (stubs/) for the push service, which is not rebuilt here: registration makes an id on
 * this device and hands it to the app's GCMIntentService; nothing reaches a push server.
 */
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/** Registrar: device and manifest checks, the stored id, the registered-on-server flag, register. */
public final class b {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
    }

    /** Device check: every device here can take push messages. */
    public static void a(Context context) {
    }

    /** Manifest check: the app must declare its GCMIntentService. */
    public static void b(Context context) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, context.getPackageName() + ".GCMIntentService"), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("GCMIntentService is not declared in the manifest", e);
        }
    }

    /** The stored registration id, "" when there is none. */
    public static String e(Context context) {
        return prefs(context).getString("regId", "");
    }

    /** Whether the app's server knows the stored id. */
    public static boolean h(Context context) {
        return prefs(context).getBoolean("onServer", false);
    }

    public static void a(Context context, boolean onServer) {
        prefs(context).edit().putBoolean("onServer", onServer).apply();
    }

    /** Registers: an id made from the sender and the package goes to the app's GCMIntentService. */
    public static void a(Context context, String[] senderIds) {
        // The id is the same on every run for one sender and package; GCM issues ids from its
        // servers.
        String id = UUID.nameUUIDFromBytes((senderIds[0] + "/" + context.getPackageName()).getBytes()).toString();
        context.startService(new Intent(a.REGISTRATION)
                .setClassName(context, context.getPackageName() + ".GCMIntentService")
                .putExtra(a.REGISTRATION_ID, id));
    }
}
