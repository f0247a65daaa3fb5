package b.a.b.b.b.y1.f6;

import android.content.Context;
import android.widget.TextView;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the text view.
public class j extends TextView {
    public j(Context context) {
        super(context);
    }
}
