/*
 * Stand-in (stubs/) for the ads service, which is not rebuilt here: nothing is fetched or shown
 * from a network; a requested ad counts as loaded a moment later.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial: a(unit), a(listener), a(request) load, a() loaded?, b() show. */
public class j {
    /** How long a request takes to load, on the main looper's clock. */
    public static final long LOAD_MILLIS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;
    private boolean loaded;

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        // Loads always succeed here; onAdFailedToLoad is never called.
        handler.postDelayed(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a();
                }
            }
        }, LOAD_MILLIS);
    }

    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; the user closes it at once, and it is used up. */
    public void b() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.c();
            }
        }
    }
}
