/*
 * Keeps one static partial wake lock, created on the first acquire and shared by every caller
 * until release drops it.
 */
package com.zaltenor.newpunjabisongs.c;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one partial wake lock while a push message is handled.
 */
public class WakeLockHelper {
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "newpunjabisongs:push");
        }
        wakeLock.acquire();
    }

    public static void release() {
        if (wakeLock != null) {
            wakeLock.release();
            // Clearing the field makes the next acquire build a fresh lock.
            wakeLock = null;
        }
    }
}
