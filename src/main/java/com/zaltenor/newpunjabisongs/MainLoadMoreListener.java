/*
 * Dialog button handler that asks MainActivity for the next page of videos by starting a new
 * VideoListLoadTask on its requestUrl.
 */
package com.zaltenor.newpunjabisongs;

import android.content.DialogInterface;
import android.util.Log;

class MainLoadMoreListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainLoadMoreListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Adds the token once: a URL ending in &q=x with token ABC becomes &q=x&pageToken=ABC,
            // and a URL already holding pageToken is left as is.
            if (mainActivity.nextPageToken != null && !mainActivity.requestUrl.contains("pageToken")) {
                mainActivity.requestUrl = mainActivity.requestUrl + "&pageToken=" + mainActivity.nextPageToken;
            }
            // A fresh task is built because an AsyncTask instance can execute only once.
            mainActivity.loader = new VideoListLoadTask(mainActivity);
            mainActivity.loader.execute(mainActivity.requestUrl);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }
}
