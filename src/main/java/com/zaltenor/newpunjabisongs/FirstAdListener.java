/*
 * Ad listener for an InterstitialLoader; onAdFailedToLoad, a and c all have empty bodies, so these
 * ad events trigger nothing.
 */
package com.zaltenor.newpunjabisongs;

import com.google.android.gms.ads.AdListener;

class FirstAdListener extends AdListener {
    final InterstitialLoader owner;

    FirstAdListener(InterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {

    }
}
