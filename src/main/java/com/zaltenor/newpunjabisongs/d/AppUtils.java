/*
 * Int counters live in the default shared preferences, and both the rating dialog and the store
 * link send the user to this app's listing, whose address is AppConfig.playStorePrefix followed by
 * a package name.
 */
package com.zaltenor.newpunjabisongs.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.zaltenor.newpunjabisongs.AppConfig;
import com.zaltenor.newpunjabisongs.R;

/**
 * Stored counters, the rating prompt and store links.
 */
public class AppUtils {

    /**
     * An int from the default preferences, 0 when unset.
     */
    public static int loadPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void savePreference(Context context, int value, String key) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following loadPreference already sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Rating opens this app's store listing and sets RatingKey, which stops the prompt; later
     * only closes it.
     */
    public static void showRateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before the store is opened, so it is saved even if
                        // starting the store activity throws.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("RatingKey", true).apply();
                        openStoreListing(activity.getPackageName(), activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    public static void openStoreListing(String packageName, Activity activity) {
        // Example: for this app the address is AppConfig.playStorePrefix followed by
        // com.zaltenor.newpunjabisongs.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStorePrefix + packageName)));
    }
}
