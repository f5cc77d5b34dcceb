/*
 * Starts VideoActivity with a videoId extra and checks both outcomes of player setup. With a
 * developer key, the player loads that id, carries flag bit 8, and gets a MATCH_PARENT height
 * after a(false). With an empty key, a toast names the cause, and a result for request code 1 sets
 * the player up again. ApiConstants.apiKey is static and is set at the top of each test, because
 * the other test changes it.
 */
package com.zaltenor.newpunjabisongs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * VideoActivity started as MainActivity starts it, on the player stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private static VideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("videoId", "v05punjabi");
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    @Test
    public void readyPlayerLoadsTheVideoAndReportsFullscreenChanges() throws Exception {
        ApiConstants.apiKey = "test-key";
        VideoActivity video = open();
        YouTubePlayerView player = video.findViewById(R.id.player);
        // YouTubePlayerView.initialize reports through a task posted to the main looper, and
        // a(videoId) shows the id as text, so the test waits for that text.
        AppTest.waitFor(() -> "v05punjabi".equals(player.getText().toString()));
        // Bit 8 must be among the flags the activity set through b or a(int).
        assertEquals(8, player.a() & 8);
        // WRAP_CONTENT is set first so the MATCH_PARENT check cannot pass on the old height.
        player.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        player.a(false);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
    }

    @Test
    public void failedSetupToastsTheCauseAndRequestCodeOneRetries() throws Exception {
        // An empty key makes the player report MISSING_DEVELOPER_KEY to the activity's listener.
        ApiConstants.apiKey = "";
        VideoActivity video = open();
        AppTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("There was an error initializing the player (MISSING_DEVELOPER_KEY)", ShadowToast.getTextOfLatestToast());

        ApiConstants.apiKey = "test-key";
        video.onActivityResult(1, Activity.RESULT_OK, null);
        YouTubePlayerView player = video.findViewById(R.id.player);
        AppTest.waitFor(() -> "v05punjabi".equals(player.getText().toString()));
    }
}
