/*
 * Parses a picture's SVG with the platform SAX parser, with the new SvgData as its own handler.
 * The svg element sets the viewBox size, and each path element becomes an SvgPath carrying its
 * Android Path, size, centre and a grey unpainted colour. Regions are kept in file order and
 * grouped both by their exact fill string and by the size bucket that AppUtils.getSizeBucket gives
 * their area. parse rejects a document without regions and turns bad fills or path data into
 * SvgParseException. render draws the line art for the views and exports; release empties all
 * three collections.
 */
package app.coloring.svg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;

import app.ads.util.AppUtils;
import app.coloring.core.svg.SvgLoadTask;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * The regions of one picture, parsed from its plain SVG: one {@code <path id d fill>} per region.
 */
public class SvgData extends DefaultHandler {
    /** The load in progress, flagged when its view is released. */
    public static SvgLoadTask current;

    public final SvgResource viewBox = new SvgResource();
    /** Every region in file order; the other maps drop regions as they are painted. */
    public final List<SvgPath> paths = new ArrayList<>();
    /**
     * Insertion-ordered, so ArtPainter numbers colours in the order they first appear; keys are
     * the fill strings as written.
     */
    public Map<String, List<SvgPath>> pathsByColor = new LinkedHashMap<>();
    /**
     * Keyed by AppUtils.getSizeBucket of each region's area and read through getPaths.
     */
    public Map<String, List<SvgPath>> pathsByArea = new HashMap<>();

    public static SvgData parse(InputStream in) throws IOException, SAXException {
        SvgData data = new SvgData();
        try {
            // The handler is the new instance itself, so the callbacks below fill its fields;
            // malformed XML arrives as SAXException, read errors as IOException.
            SAXParserFactory.newInstance().newSAXParser().parse(in, data);
        } catch (ParserConfigurationException e) {
            throw new SvgParseException(e.getMessage(), e);
        }
        // Well-formed XML without any path element is rejected too.
        if (data.paths.isEmpty()) {
            throw new SvgParseException("no path");
        }
        return data;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if ("svg".equals(qName) && attributes.getValue("viewBox") != null) {
            // viewBox holds min-x, min-y, width and height, separated by spaces or commas; only
            // width and height are kept, so "0 0 2500 2500" gives 2500 x 2500.
            String[] box = attributes.getValue("viewBox").trim().split("[\\s,]+");
            viewBox.width = Float.parseFloat(box[2]);
            viewBox.height = Float.parseFloat(box[3]);
        } else if ("path".equals(qName)) {
            SvgPath svgPath = new SvgPath();
            svgPath.id = attributes.getValue("id");
            svgPath.color = attributes.getValue("fill");
            if (svgPath.id == null || svgPath.color == null) {
                throw new SvgParseException("path without id or fill");
            }
            int color;
            try {
                // Parsed only to check the fill and derive the grey; the string itself is what is
                // stored and compared.
                color = Color.parseColor(svgPath.color);
            } catch (IllegalArgumentException e) {
                throw new SvgParseException("bad fill " + svgPath.color, e);
            }
            svgPath.path = toPath(attributes.getValue("d"));
            RectF bounds = new RectF();
            svgPath.path.computeBounds(bounds, true);
            // The smaller side in millimetres of a 250 mm page (10 units a millimetre): it picks the
            // zoom level and font size of the region's number.
            svgPath.area = Math.min(bounds.width(), bounds.height()) / 10f;
            // Centre of the bounds in viewBox units; the number's position starts there.
            svgPath.center = new PathPoint(bounds.centerX(), bounds.centerY());
            svgPath.textPosition = svgPath.center;
            // Unpainted regions show a light grey as bright as their colour.
            int grey = 255 - (int) ((255 - (Color.red(color) * 0.299f + Color.green(color) * 0.587f + Color.blue(color) * 0.114f)) * 0.25f);
            // Uses luma 0.299 R + 0.587 G + 0.114 B and a quarter of its distance from white: pure
            // red has luma 76.2, so grey = 255 - (int) (178.8 * 0.25) = 211, written #d3d3d3.
            svgPath.baseColor = String.format("#%02x%02x%02x", grey, grey, grey);
            paths.add(svgPath);
            // Grouped by the fill as written, so #FFF and #ffffff become separate colours.
            add(pathsByColor, svgPath.color, svgPath);
            add(pathsByArea, AppUtils.getSizeBucket(svgPath.area), svgPath);
        }
    }

    /**
     * Appends to the key's list and creates it on first use, so each list keeps file order.
     */
    private static void add(Map<String, List<SvgPath>> map, String key, SvgPath svgPath) {
        List<SvgPath> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(svgPath);
    }

    /** Absolute M, L, H, V, C and Z commands; coordinates after a command repeat it (after M as L). */
    public static Path toPath(String d) throws SvgParseException {
        if (d == null) {
            throw new SvgParseException("path without d");
        }
        Path path = new Path();
        // Spaces go around every command letter, so "M10,20L30 40Z" splits into M 10 20 L 30 40 Z;
        // numbers must still be separated, since 10-20 stays one token and fails to parse.
        String[] tokens = d.trim().replaceAll("([MLHVCZmlhvcz])", " $1 ").trim().split("[\\s,]+");
        float x = 0, y = 0;
        char command = 0;
        int i = 0;
        try {
            while (i < tokens.length) {
                String token = tokens[i];
                // A token that starts with a letter is a command; otherwise the previous command
                // repeats on the next coordinates.
                if (Character.isLetter(token.charAt(0))) {
                    command = token.charAt(0);
                    i++;
                    // Z takes no coordinates, so the loop moves straight on.
                    if (command == 'Z') {
                        path.close();
                        continue;
                    }
                }
                switch (command) {
                    case 'M':
                        x = Float.parseFloat(tokens[i]);
                        y = Float.parseFloat(tokens[i + 1]);
                        path.moveTo(x, y);
                        // Pairs after M are line-tos, as in SVG: "M 0 0 10 10" moves to 0,0 and
                        // then draws a line to 10,10.
                        command = 'L';
                        i += 2;
                        break;
                    case 'L':
                        x = Float.parseFloat(tokens[i]);
                        y = Float.parseFloat(tokens[i + 1]);
                        path.lineTo(x, y);
                        i += 2;
                        break;
                    case 'H':
                        x = Float.parseFloat(tokens[i]);
                        path.lineTo(x, y);
                        i++;
                        break;
                    case 'V':
                        y = Float.parseFloat(tokens[i]);
                        path.lineTo(x, y);
                        i++;
                        break;
                    case 'C':
                        // The end point is read first so x and y follow it for later H and V; the
                        // first four numbers are the two control points.
                        x = Float.parseFloat(tokens[i + 4]);
                        y = Float.parseFloat(tokens[i + 5]);
                        path.cubicTo(Float.parseFloat(tokens[i]), Float.parseFloat(tokens[i + 1]),
                                Float.parseFloat(tokens[i + 2]), Float.parseFloat(tokens[i + 3]), x, y);
                        i += 6;
                        break;
                    // Lowercase relative commands, arcs, quadratic curves, and numbers before any
                    // command (command 0) all end here.
                    default:
                        throw new SvgParseException("unsupported path command " + token);
                }
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            throw new SvgParseException("bad path data", e);
        }
        return path;
    }

    /**
     * null for a bucket that has no regions.
     */
    public List<SvgPath> getPaths(String level) {
        return pathsByArea.get(level);
    }

    /**
     * The line art at w x h: every region in its unpainted colour with a grey outline.
     */
    public Picture render(int w, int h, SvgResource viewBox) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(w, h);
        // Scales viewBox units to the w x h recording; the 4-unit outline is scaled too, so it
        // gets thinner as the output gets smaller.
        canvas.scale(w / viewBox.width, h / viewBox.height);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(4f);
        outline.setColor(Color.parseColor("#757575"));
        // Every region, painted or not, is drawn in its grey; callers draw painted colours over
        // this.
        for (SvgPath svgPath : paths) {
            fill.setColor(Color.parseColor(svgPath.baseColor));
            canvas.drawPath(svgPath.path, fill);
            canvas.drawPath(svgPath.path, outline);
        }
        picture.endRecording();
        return picture;
    }

    /**
     * Empties the collections but keeps viewBox; render and the counts then see no regions.
     */
    public void release() {
        paths.clear();
        pathsByColor.clear();
        pathsByArea.clear();
    }

    public static class SvgPath {
        public String id;
        public String color;
        public String baseColor;
        public Path path;
        /**
         * Smaller side of the bounds divided by 10, as set in startElement.
         */
        public float area;
        public PathPoint textPosition;
        public PathPoint center;
    }

    /**
     * Immutable point in viewBox units.
     */
    public static class PathPoint {
        public final float x;
        public final float y;

        public PathPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
