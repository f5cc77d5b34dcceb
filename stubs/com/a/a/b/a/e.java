/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b.a;

/** Image scale type, named as the loader's own. */
public enum e {
    EXACTLY
}
