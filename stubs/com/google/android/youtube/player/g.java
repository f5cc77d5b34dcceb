/*
 * Stand-in (stubs/) for the video player, a renderer that is not rebuilt here: it plays nothing
 * and shows the id of the video it was asked to load as plain text.
 */
package com.google.android.youtube.player;

/** The player: fullscreen, control flags, fullscreen listener, video to load. */
public interface g {
    void a(boolean fullscreen);

    void b(int flag);

    int a();

    void a(int flags);

    void a(h listener);

    void a(String videoId);
}
