package app.validation;

import java.util.List;

// Stand-in for a Yandex DivKit model class (obfuscated, not served): an item's base part:
// its size in pixels and its transition triggers (null when it has none).
public final class xd0 {
    public final int width;
    public final int height;
    private final List<re0> triggers;

    public xd0(int width, int height, List<re0> triggers) {
        this.width = width;
        this.height = height;
        this.triggers = triggers;
    }

    public List<re0> g() {
        return triggers;
    }
}
