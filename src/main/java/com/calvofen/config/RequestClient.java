/*
 * Builds the remote content URLs once, when the class is initialized, and fetches them as
 * asynchronous GET requests through a lazily created shared HttpManager, handing the outcome to a
 * Callback by way of HttpCallback. The content.host property replaces both hosts only if it is set
 * before the class first loads, since every URL constant is computed then. banner, catList and
 * themesList each pass one fixed URL to fetch.
 */
package com.calvofen.config;

import okhttp3.Request;

import app.main.common.files.FileStorage;
import app.net.http.HttpCallback;
import app.net.http.HttpManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;

public class RequestClient {

    /**
     * Not final, but the three cfg URLs below copy its value during class initialization, so
     * reassigning it later leaves them unchanged.
     */
    public static String baseUrl = join(new String[]{host("https://storage.example") + "/op_dev", "117"});

    public static final String bannerUrl = join(new String[]{baseUrl, "cfg", "banner.json"});

    public static final String localConfigUrl = join(new String[]{baseUrl, "cfg", "local.json"});
    public static final String configUrl = join(new String[]{baseUrl, "cfg", "config.json"});

    public static final String themesUrl = join(new String[]{host("https://storage.example") + "/op_dev", "themes", "themes.json"});

    public static final String themesCdnUrl = join(new String[]{host("https://cdn.example") + "/op_dev", "themes"});

    public static final String trackerUrl = join(new String[]{host("https://cdn.example") + "/op_dev", "tracker"});


    /**
     * Where the content comes from: the setting content.host (a system property such as
     * http://localhost:8080) stands for both content hosts; without it the host is kept.
     */
    public static String host(String host) {
        String setting = System.getProperty("content.host");
        return setting != null ? setting : host;
    }

    public interface Callback {
        void onSuccess(String res);

        void onFailure(int code, String msg);
    }

    // Lazily creates the shared HttpManager and enqueues a GET request for the url.
    public static void fetch(String url, Callback callback) {
        try {
            if (HttpManager.instance == null) {
                synchronized (HttpManager.lock) {
                    // Checked again under the lock so that two threads that both saw null do not
                    // each create a manager.
                    if (HttpManager.instance == null) {
                        HttpManager.instance = new HttpManager();
                    }
                }
            }
            HttpManager manager = HttpManager.instance;
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.method("GET", null);
            requestBuilder.url(url);
            Request request = requestBuilder.build();
            FirebasePerfOkHttpClient.enqueue(manager.client.newCall(request), new HttpCallback(manager, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void banner(Callback callback) {
        fetch(bannerUrl, callback);
    }

    public static void catList(Callback callback) {
        fetch(localConfigUrl, callback);
    }

    public static void themesList(Callback callback) {
        fetch(themesUrl, callback);
    }

    public static String getMonsterZipPath(String type) {
        // For type "cat" this gives the storage root followed by monster and cat.zip, joined with
        // the platform separator.
        return FileStorage.getRootPath() + File.separator + "monster" + File.separator + type + ".zip";
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part).append("/");
        }
        // Each part gets a trailing slash and the last one is cut off, so ("a", "b") becomes
        // "a/b/" and then "a/b"; with no parts the length is zero and subSequence(0, -1) throws.
        return builder.subSequence(0, builder.length() - 1).toString();
    }
}
