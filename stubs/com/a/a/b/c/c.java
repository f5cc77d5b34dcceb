/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/** Shows the image with rounded corners of the given radius. */
public class c extends RoundedBitmapDisplayer {
    public c(int cornerRadius) {
        super(cornerRadius);
    }
}
