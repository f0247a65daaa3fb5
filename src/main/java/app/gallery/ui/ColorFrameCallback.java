package app.gallery.ui;

/**
 * Lottie value callback bound to a palette view holder.
 */
public class ColorFrameCallback implements b.b.a.z0.e<Integer> {
    /**
     * The holder this callback belongs to. One instance is created per registered layer.
     */
    public final ColorListAdapter.ColorViewHolder holder;

    public ColorFrameCallback(ColorListAdapter.ColorViewHolder holder) {
        this.holder = holder;
    }
}
