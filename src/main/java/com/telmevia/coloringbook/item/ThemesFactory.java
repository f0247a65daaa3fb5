/*
 * Shared holder for the theme list, created lazily by a synchronized getInstance.
 */
package com.telmevia.coloringbook.item;

import java.util.Collections;
import java.util.List;

public class ThemesFactory {

    public List<Themes> themes;
    public static ThemesFactory instance;

    public static synchronized ThemesFactory getInstance() {
        if (instance == null) {
            instance = new ThemesFactory();
        }
        return instance;
    }

    public List<Themes> getThemes() {
        return themes;
    }

    public void setThemes(List<Themes> themes) {
        this.themes = themes;
        // Shuffles the caller's own list in place, since it is stored by reference; a null list
        // throws here.
        Collections.shuffle(this.themes);
    }
}
