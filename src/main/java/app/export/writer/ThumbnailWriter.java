/*
 * Turns a sequence of Bitmaps into an mp4 through jcodec's SequenceEncoder. Calls must come in the
 * order start, write, finish. start fixes width and height and opens the encoder, and encode
 * relies on both. write encodes the frame handed to it, then pulls size() - 1 more from the queue.
 * finish always ends the queue, but it closes the encoder only on its first call after start.
 */
package app.export.writer;

import android.graphics.Bitmap;

import app.loader.ItemQueue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

/**
 * Encodes the replay frames into an H.264 mp4 with jcodec (pure Java, so it also runs where
 * MediaCodec does not encode). The first frame is handed to write(); the rest are pulled from the
 * source queue, at frameRate frames a second.
 */
public class ThumbnailWriter {
    public final ItemQueue<Bitmap> source;
    public final int maxSize;
    public final File file;
    public final int frameRate;
    public final Object callback;
    public SequenceEncoder encoder;
    public int width;
    public int height;

    public ThumbnailWriter(ItemQueue<Bitmap> source, int maxSize, File file, int frameRate, Object callback) {
        this.source = source;
        this.maxSize = maxSize;
        this.file = file;
        this.frameRate = frameRate;
        this.callback = callback;
    }

    /**
     * Frames larger than maxSize are scaled down to fit it; sides stay multiples of 4.
     */
    public void start(int w, int h) {
        // Example: a 1080x1920 frame with maxSize 720 gives scale 0.375. That is 405x720, rounded
        // down to 404x720. A smaller frame keeps scale 1, so 402x300 becomes 400x300.
        float scale = Math.min(1f, (float) maxSize / Math.max(w, h));
        width = ((int) (w * scale) / 4) * 4;
        height = ((int) (h * scale) / 4) * 4;
        try {
            // The encoder writes to the file directly, so its folder must exist first.
            file.getParentFile().mkdirs();
            // A frameRate of 0 or below is raised to 1.
            encoder = SequenceEncoder.createSequenceEncoder(file, Math.max(1, frameRate));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void write(Bitmap first) {
        encode(first);
        // Starts at 1 because the first frame already counts toward size(). size() is read again
        // on each pass.
        for (int i = 1; i < source.size(); i++) {
            encode(source.next());
        }
    }

    public void finish() {
        SequenceEncoder e = encoder;
        // Cleared before closing, so a second finish call skips the encoder and encode can no
        // longer use it.
        encoder = null;
        source.finish();
        if (e != null) {
            try {
                e.finish();
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    private void encode(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Frames of another size are scaled to the encoder size. The scaled copy is recycled right
        // after its pixels are read, and the caller's bitmap is left alone.
        Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        if (frame != bitmap) {
            frame.recycle();
        }
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        // Each ARGB pixel becomes three interleaved bytes, R, G, B, and alpha is dropped.
        // Subtracting 128 maps 0..255 onto the signed range -128..127, so 255 becomes 127 and 0
        // becomes -128.
        for (int i = 0, j = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[j++] = (byte) (((p >> 16) & 0xff) - 128);
            rgb[j++] = (byte) (((p >> 8) & 0xff) - 128);
            rgb[j++] = (byte) ((p & 0xff) - 128);
        }
        try {
            encoder.encodeNativeFrame(picture);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
