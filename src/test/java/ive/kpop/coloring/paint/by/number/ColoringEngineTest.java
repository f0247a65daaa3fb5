/*
 * Loads small inline SVG pictures into an OilPaintImageView and checks how the colouring engine
 * works. It covers how regions are measured and grouped, how painted ids are matched, what the
 * first draw shows and how a deep zoom draws. load() hands the SVG bytes to loadArt together with
 * a painted-id list and a picked colour. It then alternates short sleeps with main-looper idling
 * until the callback reports a code, and insists on 0. Each test then reads the view's svgData or
 * coloringDrawable fields directly.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Looper;

import com.telmevia.coloringbook.Views.OilPaintImageView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.coloring.listener.PlayAreaListener;
import app.coloring.svg.ColoringDrawable;
import app.coloring.svg.SvgData;

/**
 * The colouring engine's rules on small pictures, loaded through the canvas view.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringEngineTest {

    private static OilPaintImageView load(String svg, String filledIds, String pickColor) throws InterruptedException {
        OilPaintImageView view = new OilPaintImageView(RuntimeEnvironment.getApplication(), null);
        // A one-element array lets the lambda store the result code; 1 means no result yet.
        int[] code = {1};
        view.loadArt(new ByteArrayInputStream(svg.getBytes()), false, filledIds, pickColor, (c, m) -> code[0] = c);
        // At most 200 rounds of a 10 ms sleep plus an idle, about 2 s, after which the assert
        // fails on a code still 1.
        for (int i = 0; i < 200 && code[0] == 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, code[0]);
        return view;
    }

    @Test
    public void regionsAreMeasuredFromTheirBoundsAndNumberedByFirstColour() throws Exception {
        OilPaintImageView view = load("<?xml version=\"1.0\"?>\n<svg viewBox=\"0 0 2500 2500\">\n"
                + "<path id=\"1\" d=\"M100 200 H700 V400 H100 Z\" fill=\"#1e88e5\"/>\n"
                + "<path id=\"2\" d=\"M1000 1000 C1000 1300 1300 1300 1300 1000 Z\" fill=\"#e53935\"/>\n"
                + "<path id=\"3\" d=\"M1500 1500 L2300 1500 L2300 2300 Z\" fill=\"#1e88e5\"/>\n</svg>", "", "");
        SvgData data = view.svgData;
        // Colour keys keep the order in which each colour first appears: #1e88e5 from path 1 comes
        // before #e53935, and path 3 repeating the first colour adds no key.
        assertEquals(Arrays.asList("#1e88e5", "#e53935"), new ArrayList<>(data.pathsByColor.keySet()));
        SvgData.SvgPath bar = data.paths.get(0);
        // 600 x 200 units: the smaller side, in tenths, sizes its number
        assertEquals(20f, bar.area, 0.01f);
        // The number sits at the middle of the bounds: x = (100 + 700) / 2 = 400, and the centre's
        // y = (200 + 400) / 2 = 300.
        assertEquals(400f, bar.textPosition.x, 0.01f);
        assertEquals(300f, bar.center.y, 0.01f);
        // Here the bar is the only match for key "8", and the triangle, though the same colour, is
        // the only match for "0".
        assertEquals(Arrays.asList(bar), data.getPaths("8"));
        assertEquals(Arrays.asList(data.paths.get(2)), data.getPaths("0"));
        // Three regions in all, and two colours left to paint because nothing was filled.
        assertEquals(3, view.getAllPathCount());
        assertEquals(2, view.getColorsNotPaint());
    }

    @Test
    public void aPaintedIdMatchesOnlyItself() throws Exception {
        // region 11 is painted; region 1 (an id inside "11,") is not
        OilPaintImageView view = load("<svg viewBox=\"0 0 2500 2500\">\n"
                + "<path id=\"1\" d=\"M100 100 H600 V600 H100 Z\" fill=\"#e53935\"/>\n"
                + "<path id=\"11\" d=\"M1000 1000 H1500 V1500 H1000 Z\" fill=\"#e53935\"/>\n</svg>", "11,", "#e53935");
        ColoringDrawable drawable = view.coloringDrawable;
        // With "11," saved, region 1 is still returned, so the saved list is matched by whole id,
        // not by substring.
        assertEquals(Arrays.asList(view.svgData.paths.get(0)), drawable.svgData.getPaths("1"));
        assertEquals(1, view.getPaintedPathCount());

        // A tap at (350, 350) with an identity matrix falls inside region 1's square, which spans
        // 100 to 600.
        drawable.fillRegionAt(new PointF(350, 350), new Matrix());
        // The filled id is appended with its own trailing comma after the saved ones.
        assertEquals("11,1,", drawable.paintedIds);
        // Both regions are painted now, so the percentage is 100 and region 1 drops out of its
        // lookup.
        assertEquals(100, view.getColorPercent());
        assertTrue(drawable.svgData.getPaths("1").isEmpty());
    }

    @Test
    public void theFirstDrawShowsTheSelectedColourAndTheSavedFills() throws Exception {
        String svg = "<svg viewBox=\"0 0 2500 2500\">\n"
                + "<path id=\"1\" d=\"M100 100 H600 V600 H100 Z\" fill=\"#e53935\"/>\n"
                + "<path id=\"2\" d=\"M1000 1000 H1500 V1500 H1000 Z\" fill=\"#1e88e5\"/>\n"
                + "<path id=\"3\" d=\"M1600 1600 H2100 V2100 H1600 Z\" fill=\"#1e88e5\"/>\n</svg>";
        // A 100 x 100 bitmap canvas; native graphics mode makes the drawing calls really render.
        Canvas screen = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // the second colour is selected: its regions get the pattern
        ColoringDrawable drawable = load(svg, "", "#1e88e5").coloringDrawable;
        drawable.draw(screen);
        // After the first draw, the current colour is the one passed in as pickColor.
        assertEquals(Color.parseColor("#1e88e5"), drawable.currentColor);

        // saved progress with no colour selected: region 2 is painted again and leaves its list
        OilPaintImageView view = load(svg, "2,", "");
        drawable = view.coloringDrawable;
        // The drawable gets a listener with empty callbacks before this draw.
        drawable.playListener = new PlayAreaListener() {
            public void onColorCompleted(String color) { }
            public void refreshColors() { }
        };
        drawable.draw(screen);
        assertEquals(Arrays.asList(view.svgData.paths.get(2)), drawable.svgData.pathsByColor.get("#1e88e5"));
    }

    @Test
    public void zoomingInPastTheFortyNumberLayersStillDraws() throws Exception {
        ColoringDrawable drawable = load("<svg viewBox=\"0 0 2500 2500\">\n"
                + "<path id=\"1\" d=\"M100 100 H600 V600 H100 Z\" fill=\"#e53935\"/>\n</svg>", "", "").coloringDrawable;
        // Zooming by 5 about the origin must leave zoomLevel at 50.
        drawable.zoom(5f, 5f, 0f, 0f);
        assertEquals(50, drawable.zoomLevel);
        // No assertion follows; the test passes if drawing at this level does not throw.
        drawable.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
