package com.zaltenor.newpunjabisongs.a;

import android.view.View;

/**
 * Progress updates are ignored.
 */
class CategoryProgressListener implements com.a.a.b.f.b {
    final CategoryAdapter adapter;

    CategoryProgressListener(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(String imageUri, View view, int current, int total) {

    }
}
