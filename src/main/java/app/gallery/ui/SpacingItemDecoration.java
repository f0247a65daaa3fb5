package app.gallery.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Adds spacing around every item, the same on all four sides or given per side. With the same
 * spacing the gap between neighbours is twice the spacing, so 8 px gives 16 px.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public int top, bottom, left, right;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        top = bottom = left = right = spacing;
    }

    /**
     * Per-side spacing from the keys top_decoration, bottom_decoration, left_decoration and
     * right_decoration; a missing key gives 0.
     */
    public SpacingItemDecoration(Map<String, Integer> spacings) {
        this.spacing = 0;
        top = spacings.getOrDefault("top_decoration", 0);
        bottom = spacings.getOrDefault("bottom_decoration", 0);
        left = spacings.getOrDefault("left_decoration", 0);
        right = spacings.getOrDefault("right_decoration", 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = top;
        outRect.bottom = bottom;
        outRect.left = left;
        outRect.right = right;
    }
}
