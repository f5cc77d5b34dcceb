/*
 * Broadcast receiver bound to a TabsActivity. For every intent it receives, it acquires
 * WakeLockHelper with the activity's application context and releases it straight away.
 */
package com.zaltenor.newpunjabisongs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaltenor.newpunjabisongs.c.WakeLockHelper;

class DataRefreshReceiver extends BroadcastReceiver {
	final TabsActivity tabsActivity;
    DataRefreshReceiver(TabsActivity tabsActivity){
    	this.tabsActivity = tabsActivity;
    }
@Override
    public void onReceive(Context context, Intent intent) {
    WakeLockHelper.acquire(tabsActivity.getApplicationContext());
    WakeLockHelper.release();
}
   
}
