package b.a.b.b.b.y1.f6;

import android.content.Context;
import android.view.View;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the slider view and
// its range.
public class q extends View {
    private long minValue;
    private long maxValue;

    public q(Context context) {
        super(context);
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }
}
