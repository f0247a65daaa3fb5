package app.data.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.util.AppUtils;
import app.media.util.AnalyticsLogger;

import com.alibaba.fastjson.JSON;
import com.calvofen.config.RequestClient;
import com.telmevia.coloringbook.GameApp;
import com.telmevia.coloringbook.item.AllFactory;
import com.telmevia.coloringbook.item.BannerFactory;
import com.telmevia.coloringbook.item.ThemesFactory;

/**
 * Fills the gallery's data: the banners, the category list and the themes. Each comes first from
 * the copy saved by the last successful fetch, then from the server; a fetch that fails keeps
 * what is there. After each update a DataResponseEvent tells the gallery: 0 banners, 1 pictures,
 * 2 themes.
 */
public class DataLoader {
    public static final String BANNER_FILE = "banner.json";
    public static final String CATEGORY_FILE = "local.json";
    public static final String THEMES_FILE = "themes.json";

    private static final DataLoader instance = new DataLoader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DataLoader getInstance() {
        return instance;
    }

    /**
     * Saved copies are applied first, so the gallery has data before any response arrives. Fetched
     * results then replace them on the main thread.
     */
    public void restoreAll() {
        Context context = GameApp.instance;
        apply(0, AppUtils.readConfigFile(context, BANNER_FILE), true);
        apply(1, AppUtils.readConfigFile(context, CATEGORY_FILE), true);
        apply(2, AppUtils.readConfigFile(context, THEMES_FILE), true);
        // Each callback carries its cmd and file, so a good response is saved under the name it is
        // later restored from.
        RequestClient.banner(new Fetched(0, BANNER_FILE));
        RequestClient.catList(new Fetched(1, CATEGORY_FILE));
        RequestClient.themesList(new Fetched(2, THEMES_FILE));
    }

    /** Puts one JSON document in its factory; returns false when it can't be read. */
    private boolean apply(int cmd, String json, boolean cached) {
        // Null or empty text counts as unreadable, and nothing is posted.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            if (cmd == 0) {
                // Banner fields are copied into the shared instance rather than replacing it.
                // Unlike the other two kinds, there is no emptiness check.
                BannerFactory parsed = JSON.parseObject(json, BannerFactory.class);
                BannerFactory banners = BannerFactory.getInstance();
                banners.setVersion(parsed.getVersion());
                banners.setIsUpdate(parsed.getIsUpdate());
                banners.setUpdateAppVersion(parsed.getUpdateAppVersion());
                banners.setUpdatePicVersion(parsed.getUpdatePicVersion());
                banners.setHost(parsed.getHost());
                banners.setDatas(parsed.getDatas());
            } else if (cmd == 1) {
                AllFactory parsed = JSON.parseObject(json, AllFactory.class);
                // An empty category list is rejected, so it neither replaces the gallery nor gets
                // saved.
                if (parsed.getCategories() == null || parsed.getCategories().isEmpty()) {
                    return false;
                }
                // A saved copy is merged muted, so the one-time promotion of TOP pictures waits
                // for the server's list.
                AllFactory.getInstance().mergeFrom(parsed, cached);
            } else {
                ThemesFactory parsed = JSON.parseObject(json, ThemesFactory.class);
                // A themes list is required, but an empty one is accepted.
                if (parsed.getThemes() == null) {
                    return false;
                }
                ThemesFactory.getInstance().setThemes(parsed.getThemes());
            }
        } catch (Exception e) {
            // Any parse error, including a null parse result, is logged and counts as unreadable,
            // so the text is never saved.
            AnalyticsLogger.sendEventWithValue("unexpected", "data " + cmd + ":" + e.getMessage());
            return false;
        }
        // Posted only after an update succeeds; cmd tells the gallery which part changed.
        AnalyticsLogger.postDataResponse(cmd);
        return true;
    }

    private class Fetched implements RequestClient.Callback {
        final int cmd;
        final String file;

        Fetched(int cmd, String file) {
            this.cmd = cmd;
            this.file = file;
        }

        @Override
        public void onSuccess(final String res) {
            // The factories are read by the screens, so they change on the main thread only.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Saved only when applied, so a later restore never reads a rejected document.
                    if (apply(cmd, res, false)) {
                        AppUtils.writeConfigFile(GameApp.instance, file, res);
                    }
                }
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            // A failed fetch is only logged; the data already applied stays.
            AnalyticsLogger.sendEventWithValue("data_fail", cmd + ":" + code);
        }
    }
}
