/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/** Why an image failed to load. */
public class b extends FailReason {
    public b(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }
}
