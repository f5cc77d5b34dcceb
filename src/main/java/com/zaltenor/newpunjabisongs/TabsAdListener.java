/*
 * Ad listener for TabsActivity: onAdFailedToLoad and a are empty, and c calls
 * tabsActivity.openCategory, so only that callback leads on to openCategory.
 */
package com.zaltenor.newpunjabisongs;

import com.google.android.gms.ads.AdListener;

class TabsAdListener extends AdListener {
    final TabsActivity tabsActivity;

    TabsAdListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
        tabsActivity.openCategory();
    }
}
