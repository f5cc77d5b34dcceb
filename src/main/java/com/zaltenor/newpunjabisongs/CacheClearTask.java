package com.zaltenor.newpunjabisongs;

import android.content.Context;
import android.os.AsyncTask;

import com.zaltenor.newpunjabisongs.c.GcmRegistrar;

/**
 * Despite its name, this task registers the given key through GcmRegistrar on a background thread.
 */
class CacheClearTask extends AsyncTask<Void, Void, Void> {
    final Context context;
    final String cacheKey;
    final TabsActivity tabsActivity;

    CacheClearTask(TabsActivity tabsActivity, Context context, String cacheKey) {
        this.tabsActivity = tabsActivity;
        this.context = context;
        this.cacheKey = cacheKey;
    }

    protected Void clearCacheInBackground(Void... params) {
        GcmRegistrar.register(context, cacheKey);
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return clearCacheInBackground(params);
    }

    @Override
    protected void onPostExecute(Void v) {
        onCacheCleared(v);
    }

    /**
     * Clears the activity's reference when done, so a new registration task can be started.
     */
    protected void onCacheCleared(Void v) {
        tabsActivity.registrationTask = null;
    }
}
