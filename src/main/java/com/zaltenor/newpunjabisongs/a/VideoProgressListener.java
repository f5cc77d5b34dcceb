package com.zaltenor.newpunjabisongs.a;

import android.view.View;

/**
 * Progress updates are ignored.
 */
class VideoProgressListener implements com.a.a.b.f.b {
    final VideoAdapter adapter;

    VideoProgressListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {

    }
}
