/*
 * Ad listener for MainActivity: onAdFailedToLoad and a do nothing, and c calls
 * mainActivity.playVideo, so only that callback leads to playVideo.
 */
package com.zaltenor.newpunjabisongs;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
        mainActivity.playVideo();
    }
}
