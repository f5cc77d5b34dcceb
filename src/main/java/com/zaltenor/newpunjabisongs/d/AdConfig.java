package com.zaltenor.newpunjabisongs.d;

import android.content.Context;

import com.zaltenor.newpunjabisongs.R;

/**
 * Whether this build shows ads (and registers for push messages): the ads_enabled flag it ships with.
 */
public class AdConfig {
    private final Context context;

    public AdConfig(Context context) {
        this.context = context;
    }

    public boolean isAdsEnabled() {
        // Read on every call, so a subclass can override it, as AppTest.turnAdsOff does.
        return context.getResources().getBoolean(R.bool.ads_enabled);
    }
}
