package b.a.b.b.b;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): maps the string ids
// of a layout to view ids, giving each new string id a fresh view id.
public final class e1 {
    private final Map<String, Integer> ids = new HashMap<>();

    public int a(String id) {
        Integer viewId = ids.get(id);
        if (viewId == null) {
            viewId = View.generateViewId();
            ids.put(id, viewId);
        }
        return viewId;
    }
}
