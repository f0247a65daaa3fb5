/*
 * Background export. doInBackground prepares the bitmap queue, takes one bitmap with next() and
 * writes it through a ThumbnailWriter sized to that bitmap, reporting progress 1, 2 and 100. On
 * the main thread, onPostExecute then saves through ArtFileNamer and sends 10011, or sends -10011
 * when the result is null.
 */
package app.export.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Message;

import app.loader.ItemQueue;
import app.loader.BackgroundTask;
import app.export.listener.Listener;
import app.export.writer.ThumbnailWriter;
import app.media.util.ArtFileNamer;
import app.media.util.TaskContext;

import java.io.File;
import java.util.Objects;

public class ImageExportTask extends AsyncTask implements BackgroundTask {
    public static final int PROGRESS_START = 0;
    public final Listener listener;
    public final int maxSize, frameRate;
    public final ItemQueue<Bitmap> source;
    public final String path;

    public ImageExportTask(ItemQueue<Bitmap> bitmaps, int maxSize, Listener<String> callback, String path, int frameRate) {
        this.listener = callback;
        this.source = bitmaps;
        this.maxSize = maxSize;
        this.path = path;
        this.frameRate = frameRate;
    }

    public void reportProgress(int step) {
        publishProgress(new Integer[]{step});
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        // The writer receives this task, and the catch block reaches it again through
        // writer.callback.
        ThumbnailWriter writer = new ThumbnailWriter(this.source, this.maxSize, new File(this.path), this.frameRate, this);
        try {
            if (this.source instanceof ItemQueue) {
                this.source.prepare();
            }
            // An empty queue skips start and write, but finish still runs and the task returns a
            // success result.
            if (this.source.size() > 0) {
                reportProgress(1);
                Bitmap bitmap = this.source.next();
                if (bitmap != null) {
                    // dimensions are rounded down to a multiple of 4
                    int width = (bitmap.getWidth() / 4) * 4;
                    // For example, a 1023 x 770 bitmap gives a 1020 x 768 writer size.
                    int height = (bitmap.getHeight() / 4) * 4;
                    writer.start(width, height);
                    reportProgress(2);
                    writer.write(bitmap);
                }
            }
        } catch (Throwable th) {
            // Finish runs and progress reaches 100; the null result reports the failure.
            th.printStackTrace();
            try {
                // Errors from finish are ignored here, so the failure path still returns null.
                writer.finish();
            } catch (Throwable ignored) {
            }
            ((ImageExportTask) writer.callback).reportProgress(100);
            return null;
        }
        writer.finish();
        reportProgress(100);
        // onPostExecute treats any non-null result as success.
        return "";
    }

    @Override
    public void onPostExecute(Object result) {
        // A null result sends message -10011 and nothing else.
        if (result == null) {
            TaskContext context = (TaskContext) this.listener;
            Message message = Message.obtain();
            message.what = -10011;
            message.obj = "\u7ed3\u679c\u4e3a\u7a7a!";
            context.handler.sendMessage(message);
            return;
        }
        TaskContext taskContext = (TaskContext) this.listener;
        // The handler receives 10011 only after saveVideo has returned on the main thread.
        ArtFileNamer.saveVideo(taskContext.context, taskContext.path, taskContext.itemId);
        taskContext.handler.sendEmptyMessage(10011);
    }

    @Override
    public void onPreExecute() {
        // Before any background work starts, this throws ClassCastException if the listener is not
        // a TaskContext, or NullPointerException if it is null.
        Objects.requireNonNull((TaskContext) this.listener);
    }

    @Override
    public void onProgressUpdate(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        if (numArr.length > 0 && numArr[0] != null) {
            Listener callback = this.listener;
            if (callback != null) {
                numArr[0].toString();
            }
        }
    }
}
