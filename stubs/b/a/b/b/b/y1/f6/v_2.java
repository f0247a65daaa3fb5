package b.a.b.b.b.y1.f6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the wrap container.
// Separators between items are LinearLayout dividers; line separators and the separator insets
// (l_3, m, n_2, o for items; p, q, r, s for lines) are kept for layout.
public class v_2 extends LinearLayout {
    public int l_3;
    public int m;
    public int n_2;
    public int o;
    public int p;
    public int q;
    public int r;
    public int s;
    private int showLineSeparators;
    private Drawable lineSeparatorDrawable;

    public v_2(Context context) {
        super(context);
    }

    public void setShowSeparators(int show) {
        setShowDividers(show);
    }

    public void setSeparatorDrawable(Drawable drawable) {
        setDividerDrawable(drawable);
    }

    public void setShowLineSeparators(int show) {
        showLineSeparators = show;
        requestLayout();
    }

    public void setLineSeparatorDrawable(Drawable drawable) {
        lineSeparatorDrawable = drawable;
        requestLayout();
    }
}
