/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Display options, built by f_2. */
public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
