/*
 * Dialog button handler that finishes TabsActivity without dismissing the dialog itself; which
 * button was pressed is ignored.
 */
package com.zaltenor.newpunjabisongs;

import android.content.DialogInterface;

class TabsExitListener implements DialogInterface.OnClickListener {
    final TabsActivity tabsActivity;

    TabsExitListener(TabsActivity tabsActivity) {
        this.tabsActivity = tabsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tabsActivity.finish();
    }
}
