/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

/** Loading listener: a started, a(.., reason) failed, a(.., image) complete, b cancelled. */
public interface a {
    void a(String imageUri, View view);

    void a(String imageUri, View view, com.a.a.b.a.b failReason);

    void a(String imageUri, View view, Bitmap loadedImage);

    void b(String imageUri, View view);
}
