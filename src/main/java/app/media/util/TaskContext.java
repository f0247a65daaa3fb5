package app.media.util;

import android.content.Context;
import android.os.Handler;

import app.export.listener.Listener;

/**
 * Holds the context, handler, key and path for one task, all fixed at construction.
 */
public class TaskContext implements Listener {

    public final String path;
    public final Context context;
    public final Handler handler;
    public final String key;

    public TaskContext(Context c, Handler h, String k, String p) {
        path = p;
        context = c;
        handler = h;
        key = k;
    }
}
