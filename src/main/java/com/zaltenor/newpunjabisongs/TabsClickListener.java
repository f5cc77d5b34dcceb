/*
 * Click handler that calls TabsActivity.shareApp for every click, whichever view it is attached
 * to.
 */
package com.zaltenor.newpunjabisongs;

import android.view.View;

class TabsClickListener implements View.OnClickListener {
    final TabsActivity tabsActivity;

    TabsClickListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onClick(View v) {
        tabsActivity.shareApp();
    }
}
