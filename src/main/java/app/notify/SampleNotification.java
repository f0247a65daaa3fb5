package app.notify;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Content of the reply notification that JobIntentService builds: one instance, made by
 * AppUtils.getSampleNotification. The big-picture title and summary (label, message) repeat the
 * title and text; no reply choices or contacts are preset.
 */
public class SampleNotification {
    /**
     * The one shared instance; null until it is set.
     */
    public static SampleNotification instance;

    public int iconRes = R.mipmap.ic_notification;
    public String label;
    public String message;
    public String title;
    public String text;
    /**
     * Empty arrays rather than null, so readers can loop over them without a check.
     */
    public CharSequence[] choices = new CharSequence[0];
    public String[] contacts = new String[0];

    public SampleNotification(String title, String text) {
        this.title = title;
        this.text = text;
        // label and message start as copies of title and text.
        this.label = title;
        this.message = text;
    }
}
