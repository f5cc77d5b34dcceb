/*
 * Robolectric tests of the first screen, each building FirstView with the intent SplashActivity
 * would send. They check the disclaimer dialog, the offline error, the two play paths, the share
 * chooser common to all screens and the rating prompt on back presses. Dialog counts come from
 * ShadowDialog, which gathers every dialog shown during the test, so each check compares against a
 * count taken earlier in the same test.
 */
package com.zaltenor.newpunjabisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.j;
import com.zaltenor.newpunjabisongs.d.AppUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * FirstView as SplashActivity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstViewTest extends AppTest {

    private static FirstView open() {
        // setup() runs create, start, post-create, resume and visible, so whatever the screen does
        // on start has already run when it returns.
        return Robolectric.buildActivity(FirstView.class, new Intent(RuntimeEnvironment.getApplication(), FirstView.class)).setup().get();
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void disclaimerShowsOnFirstStartOnly() {
        open();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(latestMessage().startsWith("The content provided in New Punjabi Songs"));
        open();
        // A second FirstView in the same test adds no dialog, so the first start leaves state that
        // keeps the disclaimer from showing again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlineStartShowsErrorWhoseButtonFinishes() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a null active network the screen must show the connection error on start, and its
        // negative button finishes the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        FirstView first = open();
        assertEquals("Error: Internet connection problem.", latestMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
    }

    @Test
    public void playOpensCategoriesDirectlyOrThroughLoadedInterstitial() {
        FirstView first = open();
        first.findViewById(R.id.btnview).performClick();
        assertEquals(TabsActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        FirstView second = open();
        // The first screen is tapped at once. The second has its main looper advanced by
        // j.LOAD_MILLIS first, and the checks on interstitialAd.a() before and after the imageView
        // tap tell the two paths apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(j.LOAD_MILLIS));
        assertTrue(second.interstitialAd.a());
        second.findViewById(R.id.imageView).performClick();
        assertFalse("the tap showed the interstitial", second.interstitialAd.a());
        assertEquals(TabsActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void shareButtonSendsTheChooserFromEveryScreen() throws Exception {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("IsPlayList", "true").putExtra("PlayListCode", "PLlatest").putExtra("category_content", "");
        // The same share button id sits in the action bar's custom view of FirstView, TabsActivity
        // and a playlist MainActivity, so one loop covers all three.
        for (Activity screen : new Activity[] {open(), Robolectric.buildActivity(TabsActivity.class).setup().get(),
                Robolectric.buildActivity(MainActivity.class, list).setup().get()}) {
            screen.getActionBar().getCustomView().findViewById(R.id.shareit).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // Only the end of the shared text is checked: it must carry this package as an id
            // query.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.zaltenor.newpunjabisongs"));
        }
    }

    @Test
    public void everySecondBackPressAsksForARatingUntilRated() {
        FirstView first = open();
        int shown = ShadowDialog.getShownDialogs().size();
        for (int press = 1; press <= 4; press++) {
            first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // (press + 1) / 2 uses integer division, so presses 1, 2, 3 and 4 expect 1, 1, 2 and 2
            // new dialogs: the prompt appears on the first and third press.
            assertEquals(shown + (press + 1) / 2, ShadowDialog.getShownDialogs().size());
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppConfig.playStorePrefix + "com.zaltenor.newpunjabisongs", store.getDataString());
        // Tapping Rate must open the store listing and set RatingKey in the activity's default
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("RatingKey", false));

        FirstView rated = open();
        shown = ShadowDialog.getShownDialogs().size();
        rated.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        rated.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // On a rated screen two more presses show no dialog, while the RatingAttempt counter reads
        // 2.
        assertEquals(2, AppUtils.loadPreference(rated, "RatingAttempt"));
    }
}
