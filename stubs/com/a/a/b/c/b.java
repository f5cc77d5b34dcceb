/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Fades the image in over the given milliseconds. */
public class b extends FadeInBitmapDisplayer {
    public b(int durationMillis) {
        super(durationMillis);
    }
}
