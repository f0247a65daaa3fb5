package app.media.util;

import android.content.Context;
import android.os.Handler;

import app.export.listener.Listener;

/**
 * Holds the context, handler, item id and path for one task, all fixed at construction.
 */
public class TaskContext implements Listener {

    public final String path;
    public final Context context;
    public final Handler handler;
    public final String itemId;

    public TaskContext(Context appContext, Handler resultHandler, String id, String videoPath) {
        path = videoPath;
        context = appContext;
        handler = resultHandler;
        itemId = id;
    }
}
