/*
 * A lazily created singleton that holds three preset color pairs. loadSelectedPalette ignores that
 * list and builds a fresh pair from two stored preference strings, defaulting to the first
 * preset's values.
 */
package app.coloring.svg;

import android.content.Context;

import app.media.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class PaletteManager {

    public static PaletteManager instance;
    public final List<ColorPair> palettes = new ArrayList<>();

    public PaletteManager() {
        // 初始化调色板
        palettes.clear();
        palettes.add(new ColorPair("#287ee8", "#8bbaf5")); // 蓝色
        palettes.add(new ColorPair("#ffab1b", "#fbde77")); // 橙黄色
        palettes.add(new ColorPair("#eb3b3b", "#fb909c")); // 红色
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized PaletteManager getInstance() {
        if (instance == null) {
            instance = new PaletteManager();
        }
        return instance;
    }

    // 加载存储的调色板
    public ColorPair loadSelectedPalette(Context context) {
        // 使用默认值以防没有存储数据
        String defaultFirstColor = "#287ee8"; // 第一个颜色的默认值
        String defaultSecondColor = "#8bbaf5"; // 第二个颜色的默认值

        // Each key falls back separately, so a stored first color can pair with the default
        // second.
        String firstColor = PrefsHelper.getStringOrDefault(context, "p_first_color", defaultFirstColor);
        String secondColor = PrefsHelper.getStringOrDefault(context, "p_second_color", defaultSecondColor);

        // 返回合成的 ColorPair
        return new ColorPair(firstColor, secondColor);
    }
}
