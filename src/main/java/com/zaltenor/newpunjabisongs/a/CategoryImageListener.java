/*
 * Image loading callbacks for one CategoryAdapter cell: the held RowViewHolder's progress bar
 * becomes visible when loading starts and is hidden again on completion, failure or cancellation.
 */
package com.zaltenor.newpunjabisongs.a;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltenor.newpunjabisongs.b.RowViewHolder;

class CategoryImageListener implements ImageLoadingListener {
    final CategoryAdapter adapter;
    final RowViewHolder holder;

    CategoryImageListener(CategoryAdapter adapter, RowViewHolder holder) {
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
        // No fallback image is set on failure, so the cell keeps the transparent drawable
        // CategoryAdapter put there before loading.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
