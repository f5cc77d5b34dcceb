package com.zaltenor.newpunjabisongs.a;

import android.graphics.Bitmap;
import android.view.View;

import com.zaltenor.newpunjabisongs.b.RowViewHolder;

/**
 * Hides the row spinner once loading ends, whether it fails, completes or is cancelled, and shows
 * it while loading.
 */
class CategoryImageListener implements com.a.a.b.f.a {
    final CategoryAdapter adapter;
    final RowViewHolder holder;

    CategoryImageListener(CategoryAdapter adapter, RowViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void b(String imageUri, View view) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
