/*
 * Mutable pair of color strings; ColoringDrawable parses both to paint its two-tone checker tile.
 */
package app.coloring.svg;

public class ColorPair {
    public String firstColor;
    public String secondColor;

    public ColorPair(String firstColor, String secondColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }
}
