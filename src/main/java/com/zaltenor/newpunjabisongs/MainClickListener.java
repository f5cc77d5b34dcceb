/*
 * Click handler that calls MainActivity.shareApp for every click, whichever view it is attached
 * to.
 */
package com.zaltenor.newpunjabisongs;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.shareApp();
    }
}
