/*
 * Handles the inline-reply intent of a social-style notification: when an intent with the comment
 * action carries typed reply text, it posts a big-picture notification that shows that text as its
 * reply history. The notification builder is set up on the first reply and kept in the static
 * NotificationHolder.builder. Later replies, even in new service instances, skip that setup and
 * only change the history and repost. On Android N and later the notification's reply action
 * points back to this service, so each reply sent from the notification arrives here again.
 */
package com.telmevia.coloringbook.job;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;

import app.ads.util.AppUtils;
import app.notify.NotificationHolder;
import app.notify.SampleNotification;

import com.telmevia.coloringbook.Launcher;

import ive.kpop.coloring.paint.by.number.R;

public class JobIntentService extends IntentService {

    public JobIntentService() {
        // IntentService runs onHandleIntent on a worker thread labelled with this name, one intent
        // at a time.
        super("BigPictureSocialIntentService");
    }

    @Override
    public void onHandleIntent(final Intent intent) {

        // Process messages when OK is pressed on notification
        if (intent != null && "action.COMMENT".equals(intent.getAction())) {

            // Extract remote input if intent is valid.
            final Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
            // The bundle is null when the intent holds no remote-input results; a missing or null
            // reply makes the method do nothing.
            final CharSequence reply = remoteInput != null ?
                    remoteInput.getCharSequence("extra.COMMENT") : null;

            if (reply != null) {

                // A non-null cached builder means setup already ran in this process, so the whole
                // block below is skipped.
                NotificationCompat.Builder builder = NotificationHolder.builder;

                // Build the notification only once and reuse it afterwards
                if (builder == null) {

                    // The texts, icon resource, reply choices and contacts for the notification
                    // all come from this one object.
                    SampleNotification content = AppUtils.getSampleNotification("", "");

                    // Notification settings
                    final Bitmap picture = BitmapFactory.decodeResource(getResources(), content.iconRes);

                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                            .bigPicture(picture)
                            .setBigContentTitle(content.label)
                            .setSummaryText(content.message);

                    Intent contentIntent = new Intent(this, Launcher.class);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(Launcher.class);
                    stackBuilder.addNextIntent(contentIntent);

                    // the pending intent opens the launcher directly, not through the task stack
                    PendingIntent contentPendingIntent = PendingIntent.getActivity(
                            this,
                            0,
                            contentIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // This label serves both as the input hint and as the reply button text.
                    String replyLabel = getString(R.string.loading);

                    // build a RemoteInput instance, with desired parameters
                    RemoteInput replyInput =
                            new RemoteInput.Builder("extra.COMMENT")
                                    .setLabel(replyLabel)
                                    .setChoices(content.choices)
                                    .build();

                    PendingIntent replyAction;

                    // Inline reply from a notification exists from Android N on; before that, the
                    // reply button falls back to the content intent and just opens Launcher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent replyIntent = new Intent(this, JobIntentService.class);
                        replyIntent.setAction("action.COMMENT");
                        // The service intent must be mutable so the system can add the typed reply
                        // to it before delivery.
                        replyAction = PendingIntent.getService(this,
                                0, replyIntent, PendingIntent.FLAG_MUTABLE);
                    } else {
                        replyAction = contentPendingIntent;
                    }

                    // build the inline reply action
                    NotificationCompat.Action action =
                            new NotificationCompat.Action.Builder(R.mipmap.ic_reply, replyLabel, replyAction)
                                    .addRemoteInput(replyInput)
                                    .build();

                    // The application context is used because the cached builder outlives this
                    // service instance, which is destroyed after each intent. From O a notification
                    // shows only in a channel; creating an existing one again changes nothing.
                    NotificationManagerCompat.from(getApplicationContext()).createNotificationChannel(
                            new NotificationChannelCompat.Builder("channel.COMMENT", NotificationManagerCompat.IMPORTANCE_HIGH)
                                    .setName(getString(R.string.app_name)).build());
                    builder = new NotificationCompat.Builder(getApplicationContext(), "channel.COMMENT");
                    // The builder is stored before its setters run; the holder keeps the same
                    // object, so the settings below still reach it.
                    NotificationHolder.builder = builder;

                    builder.setStyle(style)
                            .setContentTitle(content.title)
                            .setContentText(content.text)
                            .setSmallIcon(R.mipmap.ic_notification)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_notification))
                            .setContentIntent(contentPendingIntent)
                            .setColor(getResources().getColor(R.color.notification_accent))
                            .addAction(action)
                            .setCategory(Notification.CATEGORY_SOCIAL)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setVisibility(Notification.VISIBILITY_PRIVATE);

                    // People are added only on the first build; later changes to content.contacts are
                    // not picked up by the cached builder.
                    for (String contact : content.contacts) {
                        builder.addPerson(contact);
                    }
                }

                // Update the Notification
                final Notification repliedNotification = builder.setRemoteInputHistory(
                        new CharSequence[]{reply}).build();

                // Posting under a fixed id replaces the notification already shown with that id
                // instead of adding another.
                NotificationManagerCompat.from(getApplicationContext()).notify(
                        888, repliedNotification);
            }
        }
    }
}
