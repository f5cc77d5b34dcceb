/*
 * Stand-in (stubs/): the image loader under its shrunk name, handing on to Universal Image Loader.
 */
package com.a.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/** The loader: a() the instance, a(h) init, a(uri, view, options, listener, progress) display. */
public class g_2 {
    private static final g_2 instance = new g_2();

    public static g_2 a() {
        return instance;
    }

    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    public void a(String uri, ImageView view, d_2 options, final com.a.a.b.f.a listener, final com.a.a.b.f.b progress) {
        ImageLoader.getInstance().displayImage(uri, view, options.options, new ImageLoadingListener() {
            public void onLoadingStarted(String imageUri, View v) { listener.a(imageUri, v); }
            public void onLoadingFailed(String imageUri, View v, FailReason reason) { listener.a(imageUri, v, new com.a.a.b.a.b(reason)); }
            public void onLoadingComplete(String imageUri, View v, Bitmap image) { listener.a(imageUri, v, image); }
            public void onLoadingCancelled(String imageUri, View v) { listener.b(imageUri, v); }
        }, new ImageLoadingProgressListener() {
            public void onProgressUpdate(String imageUri, View v, int current, int total) { progress.a(imageUri, v, current, total); }
        });
    }
}
