/*
 * Full-screen YouTube player for one video. onCreate hides the title bar, sets the fullscreen
 * window flag and calls the player view's a with the API key and this activity. The a(j, g,
 * boolean) callback keeps the player, applies settings and loads the videoId extra from
 * MainActivity unless the player was restored. a(boolean) records the fullscreen state that
 * onClick negates when calling player.a, and a checkbox toggles bit 4 of the player's flags
 * together with the screen orientation.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

public class VideoActivity extends BasePlayerActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		com.google.android.youtube.player.h {

	/**
	 * SENSOR_PORTRAIT was added in API 9 (Gingerbread), so older devices fall back to fixed
	 * portrait.
	 */
	private static final int portraitOrientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ?
			ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
	/**
	 * Stays null until the a(j, g, boolean) callback stores it. onCheckedChanged and onClick use
	 * it without a null check.
	 */
	private com.google.android.youtube.player.g player;
	private YouTubePlayerView playerView;
	/**
	 * Starts false and changes only in a(boolean).
	 */
	private boolean isFullscreen;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.fullscreen_demo);

		playerView = findViewById(R.id.player);
		intent = getIntent();

		playerView.a(ApiConstants.apiKey, this);

		fitPlayerToScreen();


		if (player != null) {
			player.a(!isFullscreen);
		}
		
		
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		fitPlayerToScreen();
	}

	private void fitPlayerToScreen() {
		// Sets both dimensions to MATCH_PARENT on the existing params object, whatever value
		// isFullscreen holds.
		RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
		playerParams.width = LayoutParams.MATCH_PARENT;
		playerParams.height = LayoutParams.MATCH_PARENT;

	}

	@Override
	protected com.google.android.youtube.player.j getYouTubePlayer() {
		return playerView;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Example: flags 0 become 4 when checked, and 4 returns to 0 when unchecked. All other
		// bits are kept.
		int controlFlags = player.a();
		if (isChecked) {
			setRequestedOrientation(portraitOrientation);
			controlFlags |= 4;
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			controlFlags &= ~4;
		}
		player.a(controlFlags);
	}

	

	@Override
	public void onClick(View v) {
		player.a(!isFullscreen);
	}

	

	@Override
	public void a(com.google.android.youtube.player.j provider, com.google.android.youtube.player.g playerGiven, boolean wasRestored) {
		player = playerGiven;
		player.a(!isFullscreen);
		player.b(8);

		player.a(this);

		if (!wasRestored) {
			// Only a fresh player loads the videoId extra that MainActivity.playVideo put in the
			// intent.
			player.a(intent.getStringExtra("videoId"));
		}
	}
	
	@Override
	public void a(boolean isFS) {
		// Keeps the state so the next onClick requests the opposite.
		isFullscreen = isFS;
		fitPlayerToScreen();		
	}	
}
