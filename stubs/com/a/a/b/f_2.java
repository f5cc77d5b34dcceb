/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/** Display options builder: a() / a(boolean) memory cache, b(boolean) disk cache, b() build. */
public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f_2 a() {
        builder.cacheInMemory(true);
        return this;
    }

    public f_2 a(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    public f_2 b(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    public f_2 a(com.a.a.b.a.e scaleType) {
        builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    public d_2 b() {
        return new d_2(builder.build());
    }
}
