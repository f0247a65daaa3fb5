package app.validation;

// Stand-in for a Yandex DivKit model class (obfuscated, not served): the tabs model: the
// divider colour (f0, null for no divider) and the title padding in pixels (i0).
public final class k1 {
    public final Integer f0;
    public final Integer i0;

    public k1(Integer f0, Integer i0) {
        this.f0 = f0;
        this.i0 = i0;
    }
}
