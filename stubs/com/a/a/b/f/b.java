/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b.f;

import android.view.View;

/** Progress listener. */
public interface b {
    void a(String imageUri, View view, int current, int total);
}
