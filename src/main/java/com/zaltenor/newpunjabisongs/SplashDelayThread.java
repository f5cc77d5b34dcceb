/*
 * Thread that waits up to three seconds on its own monitor, then opens FirstView from the splash
 * screen and finishes it; an interrupt only ends the wait early.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Intent;

class SplashDelayThread extends Thread {
	final SplashActivity splashActivity;
	SplashDelayThread(SplashActivity splashActivity){
		this.splashActivity = splashActivity;
	}
	@Override
	public void run() {
		try {
			synchronized (this) {
				wait(3000);
			}
		} catch (InterruptedException ex) {
		}
		Intent intent = new Intent();
		intent.setClass(splashActivity,
				FirstView.class);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}
}
