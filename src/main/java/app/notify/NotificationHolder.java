package app.notify;

import androidx.core.app.NotificationCompat;

/**
 * Keeps the reply notification's builder between JobIntentService runs, so each reply only
 * updates its history.
 */
public class NotificationHolder {
    /**
     * Static, so it lives as long as the process; null until first set.
     */
    public static NotificationCompat.Builder builder;
}
