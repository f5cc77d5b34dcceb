/*
 * Drives TabsActivity through Robolectric against the inherited StandInServer field server,
 * checking the category grid built from the XML service, the error dialog and its two buttons,
 * what a category tap starts, the back key, and the banner across a pause and resume. Each test
 * builds its activity with open() or an ActivityController. loadedGridName is the shared wait: it
 * returns a cell's name only once that cell exists and its progress bar is hidden. Network results
 * are awaited with AppTest.waitFor rather than assumed to be there after setup.
 */
package com.zaltenor.newpunjabisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.j;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/**
 * TabsActivity and its banner, as FirstView opens it, against the stand-in service.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest extends AppTest {
    /**
     * setup() takes the activity through create, start, resume and visible, so whatever it starts
     * on create is already under way when this returns.
     */
    private static TabsActivity open() {
        return Robolectric.buildActivity(TabsActivity.class).setup().get();
    }

    /**
     * Waits first for the grid to hold a child at position, then for that cell's progressBar1 to
     * be GONE, and only then reads categoryName. The name is therefore read after the cell has
     * finished loading, not while it is still blank.
     */
    private static String loadedGridName(TabsActivity tabs, int position) throws Exception {
        GridView grid = tabs.findViewById(R.id.thumbGV);
        waitFor(() -> grid.getChildCount() > position);
        View cell = grid.getChildAt(position);
        waitFor(() -> cell.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        return ((TextView) cell.findViewById(R.id.categoryName)).getText().toString();
    }

    @Test
    public void gridListsTheActiveCategoriesWithTheirThumbnails() throws Exception {
        TabsActivity tabs = open();
        // Position 3 is read first so the wait covers all four cells before getCount is checked.
        assertEquals("More Songs Apps", loadedGridName(tabs, 3));
        assertEquals(4, tabs.adapter.getCount());
        assertEquals("Latest Hits", loadedGridName(tabs, 0));
        // The app must have posted to the service with its query format=xml&appId=22. An image
        // must have been fetched for latest.png but none for classics.png.
        assertTrue(server.requests.contains("POST " + StandInServer.SERVICE + "?format=xml&appId=22"));
        assertTrue(server.requests.contains("GET " + StandInServer.IMAGES + "latest.png"));
        assertFalse(server.requests.contains("GET " + StandInServer.IMAGES + "classics.png"));
        LinearLayout ads = tabs.findViewById(R.id.adsLayout);
        // The banner's text becomes "Ad" only once AdView.a has been given a request, so this
        // shows a banner request was made.
        assertEquals("Ad", ((AdView) ads.getChildAt(0)).getText().toString());
    }

    @Test
    public void serverErrorsShowTheDialogWithRetryAndCancel() throws Exception {
        // The app's own query is cut off as a fragment, so the service is asked for an unknown app.
        AppConfig.xmlServiceUrl = server.url(StandInServer.SERVICE + "?format=xml&appId=21#");
        TabsActivity unknown = open();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // StandInServer.service answers an appId and PackageName pair with no matching row with an
        // Exception element, and the dialog shows that text.
        assertEquals("No application com.zaltenor.newpunjabisongs with id 21",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unknown.isFinishing());

        int port = server.port();
        // The port is kept so the server can come back on the same address the activity will
        // retry.
        server.stop();
        AppConfig.xmlServiceUrl = "http://127.0.0.1:" + port + StandInServer.SERVICE;
        TabsActivity offline = open();
        // The dialog from the first activity is still the latest until the new one appears, so the
        // wait is on the new message rather than on any dialog.
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .equals("Error: Internet connection problem."));
        // The restarted server is stored back in server before Retry is pressed, so the retried
        // request is answered and later use of server refers to the running instance.
        server = StandInServer.start(port);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Latest Hits", loadedGridName(offline, 0));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void tappingACategoryOpensItsListOrStoreListing() throws Exception {
        TabsActivity tabs = open();
        GridView grid = tabs.findViewById(R.id.thumbGV);
        loadedGridName(tabs, 3);

        // Position 3 is the category that leads to a store listing, so the tap starts a VIEW
        // intent on playStorePrefix plus its package instead of MainActivity.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent store = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppConfig.playStorePrefix + "com.example.moresongs", store.getDataString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent list = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        // Extras are passed as strings, with IsPlayList "true" or "false" rather than a boolean.
        // category_content carries the category's description.
        assertEquals("PLlatest", list.getStringExtra("PlayListCode"));
        assertEquals("true", list.getStringExtra("IsPlayList"));
        assertEquals("The newest Punjabi songs.", list.getStringExtra("category_content"));

        // Advancing the main looper by j.LOAD_MILLIS completes any interstitial load that
        // j.a(request) posted. The next tap then happens while j.a() can report true, and the
        // category must still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(j.LOAD_MILLIS));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        list = shadowOf(tabs).getNextStartedActivity();
        assertEquals("bhangra songs", list.getStringExtra("Keyword"));
        assertEquals("false", list.getStringExtra("IsPlayList"));
    }

    @Test
    public void backOpensFirstView() {
        TabsActivity tabs = open();
        // Back starts FirstView and finishes this activity, rather than only closing it.
        tabs.onBackPressed();
        assertEquals(FirstView.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void aResumeKeepsOneBannerAndWithAdsOffATapOpensTheCategory() throws Exception {
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        LinearLayout ads = controller.get().findViewById(R.id.adsLayout);
        AdView first = (AdView) ads.getChildAt(0);
        controller.pause().resume();
        // One banner remains after pause and resume. The first banner's text is cleared, as
        // AdView.c does, so the old banner was destroyed.
        assertEquals(1, ads.getChildCount());
        assertEquals("", first.getText().toString());

        // Only create() runs before turnAdsOff, so the setting is in place before start and
        // resume. The tap must then open the category at once, with no looper advance.
        ActivityController<TabsActivity> adsOff = Robolectric.buildActivity(TabsActivity.class).create();
        turnAdsOff(adsOff.get());
        TabsActivity tabs = adsOff.start().resume().visible().get();
        GridView grid = tabs.findViewById(R.id.thumbGV);
        loadedGridName(tabs, 0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("PLlatest", shadowOf(tabs).getNextStartedActivity().getStringExtra("PlayListCode"));
    }
}
