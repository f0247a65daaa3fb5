package app.coloring.svg;

/**
 * The SVG's own drawing space (its viewBox), which render scales to the requested size.
 */
public class SvgResource {
    /**
     * Both start at 2500 units; the fields are public and may be overwritten.
     */
    public float width = 2500;
    public float height = 2500;
}
