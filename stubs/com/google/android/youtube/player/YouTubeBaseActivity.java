/*
 * Stand-in (stubs/) for the video player, a renderer that is not rebuilt here: it plays nothing
 * and shows the id of the video it was asked to load as plain text.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/** Base activity of player screens. */
public class YouTubeBaseActivity extends Activity {
}
