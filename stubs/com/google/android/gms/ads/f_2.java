/*
 * Stand-in (stubs/) for the ads service, which is not rebuilt here: nothing is fetched or shown
 * from a network; a requested ad counts as loaded a moment later.
 */
package com.google.android.gms.ads;

/** Ad request builder; a() builds the request. */
public class f_2 {
    public d_2 a() {
        return new d_2();
    }
}
