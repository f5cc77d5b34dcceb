/*
 * Base for YouTube player screens: subclasses supply the player view through getYouTubePlayer, and
 * this class handles an initialization failure by offering the library's recovery dialog or else a
 * toast. When that dialog returns, initialization is retried.
 */
package com.zaltenor.newpunjabisongs;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

public abstract class BasePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Used by onActivityResult to re-initialize the player with the API key and this activity as
     * listener.
     */
    protected abstract YouTubePlayer.Provider getYouTubePlayer();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one passed to getErrorDialog below; initialization is retried
        // whatever resultCode the dialog reported.
        if (requestCode == 1) {
            getYouTubePlayer().initialize(ApiConstants.apiKey, this);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // If available, show a dialog to resolve the error in above error
            // reason
            errorReason.getErrorDialog(this, 1).show();
        } else {
            // Else show the error as a toast
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

}
