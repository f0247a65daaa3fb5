package app.coloring.core.svg;

import android.os.Handler;
import android.os.Looper;

import app.coloring.svg.SvgData;
import app.ui.callback.ErrorListener;

import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

/**
 * Parses a picture's SVG on its own thread and hands the result to the main thread. A task whose
 * view was released in the meantime delivers nothing.
 */
public class SvgLoadTask extends Thread {
    /**
     * Read on the main thread when the result is delivered, so setting it from any thread before
     * then drops the result.
     */
    public volatile boolean released;
    public final InputStream stream;
    public final ErrorListener listener;
    public final Consumer<SvgData> callback;

    public SvgLoadTask(InputStream stream, ErrorListener listener, Consumer<SvgData> callback) {
        this.stream = stream;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        SvgData data = null;
        int code = 0;
        String message = null;
        try {
            data = SvgData.parse(stream);
        } catch (SAXException e) {
            // Broken data stays broken: no retry.
            code = -2;
            message = e.getMessage();
        } catch (IOException e) {
            // -1 marks a read error, which the caller may retry; -2 above marks data that will not
            // parse.
            code = -1;
            message = e.getMessage();
        }
        final SvgData result = data;
        final int resultCode = code;
        final String resultMessage = message;
        // The callback and the listener always run on the main thread, so they may touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked at delivery rather than after parsing, so a released view is never
                // updated even when parsing finished first.
                if (released) {
                    return;
                }
                if (result != null) {
                    callback.accept(result);
                } else {
                    listener.onError(resultCode, resultMessage);
                }
            }
        });
    }
}
