package b.a.b.a.k.u;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): a tab title view,
// drawn in one typeface style while its tab is selected and in another while it is not.
public class a0_2 extends TextView {
    private int activeTypefaceType = Typeface.NORMAL;
    private int inactiveTypefaceType = Typeface.NORMAL;

    public a0_2(Context context) {
        super(context);
    }

    public void setActiveTypefaceType(int style) {
        activeTypefaceType = style;
        applyTypeface();
    }

    public void setInactiveTypefaceType(int style) {
        inactiveTypefaceType = style;
        applyTypeface();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyTypeface();
    }

    private void applyTypeface() {
        setTypeface(null, isSelected() ? activeTypefaceType : inactiveTypefaceType);
    }
}
