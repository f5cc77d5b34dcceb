/*
 * Background task that hands a registration id to GcmRegistrar.register on a worker thread and,
 * once that returns, clears the owning TabsActivity's registrationTask field on the main thread.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Context;
import android.os.AsyncTask;

import com.zaltenor.newpunjabisongs.c.GcmRegistrar;

class CacheClearTask extends AsyncTask<Void, Void, Void> {
    final Context context;
    final String regId;
    final TabsActivity tabsActivity;

    CacheClearTask(TabsActivity tabsActivity, Context context, String regId) {
        this.tabsActivity = tabsActivity;
        this.context = context;
        this.regId = regId;
    }

    protected Void registerInBackground(Void... params) {
        GcmRegistrar.register(context, regId);
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return registerInBackground(params);
    }

    @Override
    protected void onPostExecute(Void v) {
        onRegistered(v);
    }

    protected void onRegistered(Void v) {
        // Runs from onPostExecute on the main thread, so the field is cleared only after register
        // has returned.
        tabsActivity.registrationTask = null;
    }
}
