package app.coloring.svg;

import java.util.ArrayList;
import java.util.List;

/**
 * The colours of the loaded picture; the position in entries gives the number shown in its regions.
 */
public class ColorRegistry {
    public static final ColorRegistry instance = new ColorRegistry();
    /**
     * One list for the whole process, cleared and refilled by ArtPainter.loadArt on the main
     * thread.
     */
    public final List<ColorEntry> entries = new ArrayList<>();

    public static ColorRegistry getInstance() {
        return instance;
    }
}
