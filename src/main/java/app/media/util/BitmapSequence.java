/*
 * Hands out a fixed list of bitmaps in order through the ItemQueue interface; prepare, finish and
 * offer do nothing.
 */
package app.media.util;

import android.graphics.Bitmap;

import app.loader.ItemQueue;

import java.util.List;

public class BitmapSequence implements ItemQueue<Bitmap> {

    public final List<Bitmap> images;
    public int index = 0;

    public BitmapSequence(List<Bitmap> images) {
        this.images = images;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void offer(Bitmap item) {

    }

    @Override
    public Bitmap next() {

        // There is no bounds check, so calling next more than size() times throws
        // IndexOutOfBoundsException from the list.
        Bitmap bitmap = images.get(index);
        index++;
        return bitmap;
    }

    @Override
    public int size() {
        return images.size();
    }
}
