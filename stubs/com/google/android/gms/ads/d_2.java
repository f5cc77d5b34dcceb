/*
 * Stand-in (stubs/) for the ads service, which is not rebuilt here: nothing is fetched or shown
 * from a network; a requested ad counts as loaded a moment later.
 */
package com.google.android.gms.ads;

/** An ad request, built by f_2. */
public class d_2 {
    d_2() {
    }
}
