/*
 * Checks the launch path in real time: SplashActivity shows its title at once, starts nothing
 * during setup and finishes only after starting FirstView, no sooner than 2.5 s later. It does not
 * extend AppTest, so no test server runs, but it uses AppTest.waitFor to idle the main looper
 * while wall-clock time passes.
 */
package com.zaltenor.newpunjabisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start: the launcher shows the splash and opens FirstView about 3 s later.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensFirstViewAfterThreeSeconds() throws Exception {
        long start = System.currentTimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView title = (TextView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("New Punjabi Songs", title.getText().toString());
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        AppTest.waitFor(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        System.out.println("Started from SplashActivity after " + (System.currentTimeMillis() - start) + " ms: "
                + next.getComponent().getShortClassName());
        assertEquals(FirstView.class.getName(), next.getComponent().getClassName());
        // The bound is below the 3 s of the class comment, so a delay slightly shorter than 3 s
        // still passes.
        assertTrue(System.currentTimeMillis() - start >= 2500);
    }
}
