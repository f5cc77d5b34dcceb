/*
 * Robolectric tests of the video list screen: each builds MainActivity with list extras, lets it
 * fetch from the server AppTest started, and waits on its videos list, its ListView rows or its
 * dialogs and toasts. The cases cover the first page of a playlist and of a search, appending the
 * next page when onScroll reaches the end, the error dialog's Retry and Cancel, starting
 * VideoActivity from a row, and banners and the ads flag across lifecycle steps.
 */
package com.zaltenor.newpunjabisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.j;
import com.zaltenor.newpunjabisongs.b.VideoItem;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * MainActivity started with the extras TabsActivity gives it, against the stand-in API.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    private static ActivityController<MainActivity> build(String playlist, String keyword) {
        // IsPlayList travels as the text "true" or "false", set from whether a playlist code was
        // given, and a search passes a null PlayListCode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("Keyword", keyword).putExtra("PlayListCode", playlist)
                .putExtra("IsPlayList", String.valueOf(playlist != null)).putExtra("category_content", "About " + keyword);
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    private static MainActivity open(String playlist, String keyword) {
        return build(playlist, keyword).setup().get();
    }

    private static String title(MainActivity main, int position) {
        return ((VideoItem) main.videos.get(position)).getTitle();
    }

    private static String dialogMessage() throws Exception {
        // The dialog appears only after the fetch ends, so the message is read only once a dialog
        // exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void playlistAndSearchListTheirFirstPage() throws Exception {
        MainActivity playlist = open("PLlatest", "");
        waitFor(() -> playlist.videos.size() == 30);
        assertEquals("Dil Yaar 0 - Bhangra Songs", title(playlist, 0));
        // The server answers this playlist with 30 items and a nextPageToken of "30", which the
        // scroll test later sends back as pageToken=30.
        assertEquals("30", playlist.nextPageToken);
        ListView list = playlist.findViewById(R.id.videoLV);
        // Each row requests its thumbnail at thumbnailBaseUrl plus the video id plus
        // /hqdefault.jpg, so this wait also covers loading started by the rows.
        waitFor(() -> list.getChildCount() == 30 && server.requests.contains("GET " + StandInServer.THUMBS + "v29punjabi/hqdefault.jpg"));
        assertEquals("Dil Yaar 0 - Bhangra Songs", ((TextView) list.getChildAt(0).findViewById(R.id.videoTitle)).getText().toString());

        // The search list takes its thumbnails from another path of the server, and its first row
        // must then show a FIT_XY image and a hidden progress bar.
        ApiConstants.thumbnailBaseUrl = server.url("/no-thumbnails/");
        MainActivity search = open(null, "bhangra songs");
        waitFor(() -> search.videos.size() == 14);
        for (int i = 0; i < 14; i++) {
            assertTrue(title(search, i).endsWith("Bhangra Songs"));
        }
        assertEquals("About bhangra songs", ((TextView) search.findViewById(R.id.txtcontent)).getText().toString());
        // The keyword's space is encoded as +, and the query carries part, q, key and
        // maxResults=30 in that order.
        assertTrue(server.requests.contains("GET " + StandInServer.API + "search?part=snippet&q=bhangra+songs&key=test-key&maxResults=30"));
        ListView searchList = search.findViewById(R.id.videoLV);
        waitFor(() -> searchList.getChildCount() > 0
                && ((ImageView) searchList.getChildAt(0).findViewById(R.id.videoThumb)).getScaleType() == ImageView.ScaleType.FIT_XY);
        assertEquals(View.GONE, searchList.getChildAt(0).findViewById(R.id.videoProgress).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOrToastsItsFailure() throws Exception {
        MainActivity main = open("PLlatest", "");
        waitFor(() -> main.videos.size() == 30);
        ListView list = main.findViewById(R.id.videoLV);
        // onScroll is called directly with first visible 28, 2 visible and 30 in total; 28 + 2
        // reaching 30 marks the end of the list and fetches the next page, which brings the list
        // to 32.
        main.onScroll(list, 28, 2, 30);
        waitFor(() -> main.videos.size() == 32);
        assertEquals("Yaar Nachle 31 - Official Video", title(main, 31));
        assertTrue(server.requests.contains("GET " + StandInServer.API + "playlistItems?part=snippet&playlistId=PLlatest&key=test-key&maxResults=30&pageToken=30"));

        MainActivity failing = open("PLlatest", "");
        waitFor(() -> failing.videos.size() == 30);
        // With the server stopped the next page fails, so the screen must show the toast and keep
        // its 30 videos.
        server.stop();
        failing.onScroll(list, 28, 2, 30);
        waitFor(() -> "Internet problem, unable to load more videos..".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, failing.videos.size());
    }

    @Test
    public void failedFirstPageShowsTheDialogWithRetryAndCancel() throws Exception {
        // The port is kept so the restarted server answers at the same address when Retry is
        // tapped.
        int port = server.port();
        server.stop();
        MainActivity main = open("PLromantic", "");
        assertEquals("Error: Internet connection problem.", dialogMessage());
        server = StandInServer.start(port);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.videos.size() == 8);

        // An empty key makes the server reply with an error whose message the dialog shows.
        ApiConstants.apiKey = "";
        // Clearing the shadow's dialogs makes dialogMessage wait for this screen's dialog instead
        // of reading the earlier one.
        ShadowAlertDialog.reset();
        MainActivity keyless = open("PLromantic", "");
        assertEquals("The request is missing a valid API key.", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(keyless.isFinishing());
    }

    @Test
    public void tappingAVideoPlaysItDirectlyOrAfterTheInterstitial() throws Exception {
        MainActivity main = open("PLromantic", "");
        waitFor(() -> main.videos.size() == 8);
        ListView list = main.findViewById(R.id.videoLV);
        list.performItemClick(null, 2, 2);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // For PLromantic, row position 2 plays v34punjabi and position 7 plays v39punjabi, so the
        // ids run at position plus 32.
        assertEquals("v34punjabi", play.getStringExtra("videoId"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(j.LOAD_MILLIS));
        list.performItemClick(null, 7, 7);
        assertEquals("v39punjabi", shadowOf(main).getNextStartedActivity().getStringExtra("videoId"));
    }

    @Test
    public void aResumeKeepsOneBannerAndWithAdsOffATapPlays() throws Exception {
        ActivityController<MainActivity> controller = build("PLromantic", "").setup();
        LinearLayout ads = controller.get().findViewById(R.id.adsLayout);
        AdView first = (AdView) ads.getChildAt(0);
        // A pause and resume must not add a second AdView to adsLayout, and the first banner's
        // text must be empty.
        controller.pause().resume();
        assertEquals(1, ads.getChildCount());
        assertEquals("", first.getText().toString());

        ActivityController<MainActivity> adsOff = build("PLromantic", "").create();
        // The ads flag is replaced after create() and before start(), so only the steps from
        // onStart onward see ads as disabled, and the tap then starts the video directly.
        turnAdsOff(adsOff.get());
        MainActivity main = adsOff.start().resume().visible().get();
        waitFor(() -> main.videos.size() == 8);
        ((ListView) main.findViewById(R.id.videoLV)).performItemClick(null, 2, 2);
        assertEquals("v34punjabi", shadowOf(main).getNextStartedActivity().getStringExtra("videoId"));
    }
}
