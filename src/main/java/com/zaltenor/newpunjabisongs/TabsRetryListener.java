/*
 * Dialog button handler that reruns TabsActivity.loadCategories, whichever button it is set on,
 * repeating the category request.
 */
package com.zaltenor.newpunjabisongs;

import android.content.DialogInterface;

class TabsRetryListener implements DialogInterface.OnClickListener {
    final TabsActivity tabsActivity;

    TabsRetryListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tabsActivity.loadCategories();
    }
}
