/*
 * Stand-in (stubs/) for the ads service, which is not rebuilt here: nothing is fetched or shown
 * from a network; a requested ad counts as loaded a moment later.
 */
package com.google.android.gms.ads;

/** Ad listener that also hears of failed loads. */
public abstract class AdListener extends a_2 {
    public void onAdFailedToLoad(int errorCode) {
    }
}
