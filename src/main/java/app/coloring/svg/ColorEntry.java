package app.coloring.svg;

/**
 * One colour of the picture: the palette chip in ColorListAdapter and the entry of ColorRegistry.
 */
public class ColorEntry {
    public String hex;
    /**
     * 1-based position in ColorRegistry.entries, set by ArtPainter.loadArt.
     */
    public int number;
    public boolean selected;
    public boolean done;
}
