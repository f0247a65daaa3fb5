package mediation.config;

/**
 * The ad set-up shared by the screens; callers only make sure it exists before an ad call.
 */
public class AdConfig {
    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final AdConfig instance = new AdConfig();

    public static AdConfig getInstance() {
        return instance;
    }
}
