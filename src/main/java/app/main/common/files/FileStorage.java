package app.main.common.files;

import app.ads.util.AppUtils;

import com.telmevia.coloringbook.GameApp;

/** Where the app keeps its files. */
public class FileStorage {
    /**
     * Relies on GameApp.instance being set, since no context is passed in.
     */
    public static String getRootPath() {
        return AppUtils.getFilesDirPath(GameApp.instance);
    }
}
