package app.common;

/**
 * The remote config (cfg/config.json) as parsed by fastjson: the ad units to use. A field the
 * server leaves out stays null and keeps the built-in unit.
 */
public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    public String interstitialId;
    public String rewardId;
    public String bannerId;
    public String splashId;

    public static RemoteConfig getInstance() {
        return instance;
    }

    /**
     * Copies every id, nulls included, so a field the config omits goes back to null and the
     * built-in unit. A null config changes nothing.
     */
    public void update(RemoteConfig config) {
        if (config == null) {
            return;
        }
        interstitialId = config.interstitialId;
        rewardId = config.rewardId;
        bannerId = config.bannerId;
        splashId = config.splashId;
    }
}
