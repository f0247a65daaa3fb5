package app.gallery.ui;

import android.graphics.Color;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * Lottie value callback bound to a palette view holder.
 */
public class ColorFrameCallback implements SimpleLottieValueCallback<Integer> {
    /**
     * The holder this callback belongs to. One instance is created per registered layer.
     */
    public final ColorListAdapter.ColorViewHolder holder;

    public ColorFrameCallback(ColorListAdapter.ColorViewHolder holder) {
        this.holder = holder;
    }

    /** Tints the layer in the finished colour's swatch colour. */
    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return Color.parseColor(holder.item.hex);
    }
}
