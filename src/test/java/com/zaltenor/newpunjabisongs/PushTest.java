/*
 * Robolectric tests of push handling: intents go to GCMIntentService by building and starting it,
 * the server records the registration ids it receives, and the notification manager's shadow shows
 * what was posted. The cases cover registration on a first and a later TabsActivity start, message
 * and deleted-message notifications, registration and unregistration intents, and the wake lock
 * taken for the DISPLAY_MESSAGE broadcast.
 */
package com.zaltenor.newpunjabisongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.gcm.a;
import com.google.android.gcm.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import standin.StandInServer;

/**
 * Push registration from TabsActivity, GCMIntentService's messages, the refresh broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Delivers an intent to GCMIntentService as the push service would. */
    private void deliver(Intent intent) {
        // startCommand(0, 1) passes no flags and start id 1, running onStartCommand with the given
        // intent as a service start would.
        Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
    }

    private Notification notification() throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits for exactly one notification and returns it; with a second one posted, the wait
        // runs until it times out.
        waitFor(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void firstStartRegistersAndAStoredIdIsSentByCacheClearTask() throws Exception {
        Robolectric.buildActivity(TabsActivity.class).setup();
        // The first TabsActivity start leaves a service intent for GCMIntentService, which the
        // test delivers itself because Robolectric does not run started services.
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
        deliver(registration);
        waitFor(() -> b.h(app));
        assertTrue(server.registrations.contains(b.e(app)));

        server.registrations.clear();
        b.a(app, false);
        // After b.a(app, false), a new TabsActivity sends the id through its registrationTask,
        // which is null once done, and starts no service.
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        waitFor(() -> tabs.registrationTask == null);
        assertTrue(server.registrations.contains(b.e(app)));
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void messagesPostNotificationsAndUnregistrationLeavesTheServer() throws Exception {
        deliver(new Intent(a.MESSAGE).putExtra("alert", "New songs added"));
        Notification message = notification();
        assertEquals("New Punjabi Songs", shadowOf(message).getContentTitle().toString());
        assertEquals("New songs added", shadowOf(message).getContentText().toString());
        Intent tap = shadowOf(message.contentIntent).getSavedIntent();
        assertEquals(TabsActivity.class.getName(), tap.getComponent().getClassName());

        // A deleted-messages intent with a count of 3 must turn into the text "The server deleted
        // 3 pending messages." on the first listed notification.
        deliver(new Intent(a.MESSAGE).putExtra(a.DELETED, true).putExtra(a.TOTAL_DELETED, 3));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor(() -> shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString()
                .equals("The server deleted 3 pending messages."));

        deliver(new Intent(a.REGISTRATION).putExtra(a.REGISTRATION_ID, "id-1"));
        waitFor(() -> server.registrations.contains("id-1"));
        deliver(new Intent(a.REGISTRATION).putExtra(a.UNREGISTERED, "id-1"));
        // The unregistration must remove id-1 from the server's list, make b.h(app) false and make
        // b.e(app) return an empty string.
        waitFor(() -> !server.registrations.contains("id-1") && !b.h(app));
        assertEquals("", b.e(app));
    }

    @Test
    public void refreshBroadcastTakesAndReleasesTheWakeLock() throws Exception {
        Robolectric.buildActivity(TabsActivity.class).setup();
        app.sendBroadcast(new Intent("com.zaltenor.newpunjabisongs.pushnotification.DISPLAY_MESSAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // Held once and no longer held: the broadcast takes the lock and releases it before the
        // looper goes idle.
        assertEquals(1, shadowOf(lock).getTimesHeld());
        assertFalse(lock.isHeld());
    }
}
