package com.zaltenor.newpunjabisongs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zaltenor.newpunjabisongs.d.AdConfig;
import com.zaltenor.newpunjabisongs.d.ApiConstants;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server with the app's addresses pointed at it, and waiting
 * for work that ends on the main looper.
 */
abstract class AppTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; url() builds the addresses set below from it.
        server = StandInServer.start(0);
        // These are set before each test, so every screen built afterwards reads the server's
        // addresses.
        AppConfig.xmlServiceUrl = server.url(StandInServer.SERVICE);
        AppConfig.imageBaseUrl = server.url(StandInServer.IMAGES);
        ApiConstants.baseUrl = server.url(StandInServer.API);
        ApiConstants.thumbnailBaseUrl = server.url(StandInServer.THUMBS);
        ApiConstants.apiKey = "test-key";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Gives a created screen the ads flag of a build that ships with ads disabled. */
    static void turnAdsOff(Activity activity) throws Exception {
        // The screen must declare a field named adConfig. Call this after create and before start,
        // so later ad checks see the swapped flag.
        Field field = activity.getClass().getDeclaredField("adConfig");
        field.setAccessible(true);
        field.set(activity, new AdConfig(activity) {
            @Override
            public boolean isAdsEnabled() {
                return false;
            }
        });
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs whatever background work posted to the main looper before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked at least once more after the deadline before the test
            // fails.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
