package com.zaltenor.newpunjabisongs;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen: shows the splash layout while SplashDelayThread waits to open FirstView.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The thread is started after setContentView, so the splash layout is already up while it
        // waits.
        new SplashDelayThread(this).start();
    }
}
