/*
 * Dialog button handler that dismisses the dialog and then finishes MainActivity; the which
 * argument is ignored, so any button it is set on exits.
 */
package com.zaltenor.newpunjabisongs;

import android.content.DialogInterface;

class MainExitListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainExitListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        mainActivity.finish();
    }
}
