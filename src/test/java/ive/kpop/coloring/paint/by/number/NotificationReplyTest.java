/*
 * Robolectric tests for JobIntentService's comment action. onHandleIntent is called directly with
 * intents that carry RemoteInput results under the key "extra.COMMENT", and notification 888 is
 * read back through the NotificationManager's shadow. withReply builds such an intent the way the
 * system fills in a reply. lastReply takes entry 0 of the notification's remote input history,
 * where the latest reply is expected.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import com.telmevia.coloringbook.job.JobIntentService;

/** The inline reply service (J17): a reply updates notification 888. */
@RunWith(AppTestRunner.class)
public class NotificationReplyTest {
    private Application app;
    private JobIntentService service;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The service is created once per test and never bound. Its handler is called directly.
        service = Robolectric.buildService(JobIntentService.class).create().get();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    private static Intent withReply(Intent intent, String text) {
        Bundle results = new Bundle();
        results.putCharSequence("extra.COMMENT", text);
        // Stores the text as the intent's remote input results for the "extra.COMMENT" key, just
        // as the system does when the user sends a reply.
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("extra.COMMENT").build()},
                intent, results);
        return intent;
    }

    private CharSequence lastReply() {
        Notification n = notifications.getNotification(888);
        return n.extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY)[0];
    }

    @Test
    public void replyUpdatesTheNotification() throws Exception {
        service.onHandleIntent(withReply(new Intent(app, JobIntentService.class).setAction("action.COMMENT"), "first"));
        Notification n = notifications.getNotification(888);
        assertNotNull(n);
        assertEquals("first", lastReply().toString());
        // On O and later it shows only in an existing channel.
        assertNotNull(manager.getNotificationChannel(NotificationCompat.getChannelId(n)));
        // The content intent must open an activity and be immutable. The reply action's intent, by
        // contrast, must be mutable so the system can add the typed text.
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        assertTrue(shadowOf(n.contentIntent).isImmutable());

        // The user types a second reply in the notification's own reply action.
        PendingIntent reply = n.actions[0].actionIntent;
        assertTrue((shadowOf(reply).getFlags() & PendingIntent.FLAG_MUTABLE) != 0);
        // Sends the reply with a fill-in intent carrying "second". Robolectric records the service
        // start, and passing that intent back to onHandleIntent stands for the system delivering
        // it.
        reply.send(app, 0, withReply(new Intent(), "second"));
        Intent delivered = shadowOf(app).getNextStartedService();
        assertEquals("action.COMMENT", delivered.getAction());
        service.onHandleIntent(delivered);
        assertEquals("second", lastReply().toString());
    }

    @Test
    public void emptyReplyPostsNothing() {
        // With no reply results in the intent, notification 888 is never posted.
        service.onHandleIntent(new Intent(app, JobIntentService.class).setAction("action.COMMENT"));
        assertNull(notifications.getNotification(888));
    }
}
