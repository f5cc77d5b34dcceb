/*
 * Stand-in (stubs/) for the video player, a renderer that is not rebuilt here: it plays nothing
 * and shows the id of the video it was asked to load as plain text.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Why a player could not be set up; the stand-in knows only a missing developer key. */
public enum YouTubeInitializationResult {
    MISSING_DEVELOPER_KEY;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString()).create();
    }
}
