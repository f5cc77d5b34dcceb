/*
 * Stand-in (stubs/) for the video player, a renderer that is not rebuilt here: it plays nothing
 * and shows the id of the video it was asked to load as plain text.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Something that sets up a player. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Hears that a player could not be set up; readiness goes to h.a(j, g, boolean). */
    interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
