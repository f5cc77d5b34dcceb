/*
 * Progress callback passed with each video thumbnail request; onProgressUpdate is empty, so
 * download progress is neither shown nor recorded.
 */
package com.zaltenor.newpunjabisongs.a;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class VideoProgressListener implements ImageLoadingProgressListener {
    final VideoAdapter adapter;

    VideoProgressListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {

    }
}
