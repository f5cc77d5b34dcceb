/*
 * Image callbacks for one VideoAdapter row: the row's progress bar shows while the thumbnail loads
 * and hides once it completes, fails or is cancelled. On failure the row falls back to the
 * video_icon drawable.
 */
package com.zaltenor.newpunjabisongs.a;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltenor.newpunjabisongs.R;
import com.zaltenor.newpunjabisongs.b.RowViewHolder;

class VideoImageListener implements ImageLoadingListener {
    final VideoAdapter adapter;
    final RowViewHolder holder;

    VideoImageListener(VideoAdapter adapter, RowViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        holder.progressBar.setVisibility(View.GONE);
        // The fallback icon is stretched with FIT_XY to fill the thumbnail area; this scale type
        // stays on the view afterwards, as onLoadingComplete does not change it.
        holder.thumbnailView.setImageResource(R.drawable.video_icon);
        holder.thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
