/*
 * Stand-in (stubs/) for the video player, a renderer that is not rebuilt here: it plays nothing
 * and shows the id of the video it was asked to load as plain text.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The player view; it is also the player it hands to its listener once ready. */
public class YouTubePlayerView extends TextView implements j, g {
    private int flags;
    private boolean fullscreen;
    private h fullscreenListener;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void a(String developerKey, h listener) {
        initialize(developerKey, listener);
    }

    /** Reports later, on the main thread: ready, or a failure when the key is empty. */
    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.MISSING_DEVELOPER_KEY);
                } else if (listener instanceof h) {
                    ((h) listener).a(YouTubePlayerView.this, YouTubePlayerView.this, false);
                }
            }
        });
    }

    @Override
    public void a(boolean fullscreen) {
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.a(fullscreen);
            }
        }
    }

    @Override
    public void b(int flag) {
        flags |= flag;
    }

    @Override
    public int a() {
        return flags;
    }

    @Override
    public void a(int flags) {
        this.flags = flags;
    }

    @Override
    public void a(h listener) {
        fullscreenListener = listener;
    }

    @Override
    public void a(String videoId) {
        setText(videoId);
    }
}
