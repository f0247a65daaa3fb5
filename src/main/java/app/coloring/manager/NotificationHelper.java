/*
 * Builds and posts one reminder notification per call through the compat notification APIs. The
 * channel is created first on every call, so it exists before the post. The tap intent, channel
 * and notification are rebuilt from params each time, and the shared instance holds no state.
 */
package app.coloring.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telmevia.coloringbook.Launcher;

import ive.kpop.coloring.paint.by.number.R;

import java.util.Map;

/**
 * Shows a scheduled reminder (AppUtils.scheduleNotification). params "title" and "text" give its
 * content; a tap opens the Launcher marked as coming from a notification ("src" = "src_notify",
 * "dot" = params "time"), which Launcher reports as notify_open.
 */
public class NotificationHelper {
    public static final NotificationHelper instance = new NotificationHelper();

    public void show(Context context, Map<String, String> params) {
        Intent intent = new Intent(context, Launcher.class);
        intent.putExtra("src", "src_notify");
        intent.putExtra("dot", params.get("time"));
        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent,
        // whose extras are replaced by the newest call; from Android 12 a mutability flag such as
        // FLAG_IMMUTABLE is required.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Creating a channel that already exists only updates its name, so repeating this on every
        // show changes nothing else.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("channel.NOTIFY",
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(context.getString(R.string.app_name)).build());
        // With the fixed id 889, a new reminder replaces one still on screen instead of stacking,
        // and auto-cancel removes it when tapped.
        manager.notify(889, new NotificationCompat.Builder(context, "channel.NOTIFY")
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(params.get("title"))
                .setContentText(params.get("text"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
