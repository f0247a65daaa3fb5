package app.net.http;

import okhttp3.OkHttpClient;

/** The one HTTP client of the app, made on first use (RequestClient.fetch). */
public class HttpManager {
    /**
     * volatile, so a thread reading it without lock sees a fully built manager.
     */
    public static volatile HttpManager instance;
    public static final Object lock = new Object();

    public final OkHttpClient client = new OkHttpClient();
}
