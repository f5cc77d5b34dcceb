/*
 * Stand-in (stubs/) for the video player, a renderer that is not rebuilt here: it plays nothing
 * and shows the id of the video it was asked to load as plain text.
 */
package com.google.android.youtube.player;

/** Hears that the player is ready (a(provider, player, wasRestored)) and its fullscreen changes. */
public interface h extends YouTubePlayer.OnInitializedListener {
    void a(j provider, g player, boolean wasRestored);

    void a(boolean fullscreen);
}
