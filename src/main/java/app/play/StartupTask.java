package app.play;

import android.text.TextUtils;

import app.ads.AdUnitIds;
import app.ads.util.AppUtils;
import app.common.RemoteConfig;

import com.alibaba.fastjson.JSON;
import com.telmevia.coloringbook.Launcher;

/**
 * Applies the remote config saved by the last successful fetch (config.dat), so the ad units
 * stay right when this launch's fetch fails.
 */
public class StartupTask implements Runnable {
    public final Launcher launcher;

    public StartupTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        try {
            String saved = AppUtils.readConfigFile(launcher, "config.dat");
            // An empty result keeps the current config and ad units.
            if (!TextUtils.isEmpty(saved)) {
                RemoteConfig.getInstance().update(JSON.parseObject(saved, RemoteConfig.class));
                // Runs after update, so the ad ids are built from the saved config.
                AdUnitIds.init();
            }
        } catch (Exception e) {
            // An unreadable or broken file is only logged, and the launch goes on.
            e.printStackTrace();
        }
    }
}
