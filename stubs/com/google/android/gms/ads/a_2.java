/*
 * Stand-in (stubs/) for the ads service, which is not rebuilt here: nothing is fetched or shown
 * from a network; a requested ad counts as loaded a moment later.
 */
package com.google.android.gms.ads;

/** Ad listener base: a() when an ad has loaded, c() when a shown ad is closed. */
public abstract class a_2 {
    public void a() {
    }

    public void c() {
    }
}
