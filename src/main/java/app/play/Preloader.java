package app.play;

/**
 * Preloads the Facebook ad the launch schedules (loadFbAd). This build has no Facebook ad network,
 * so there is nothing to preload.
 */
public class Preloader {
    /**
     * Does nothing, so scheduling it has no effect.
     */
    public static final Runnable task = new Runnable() {
        @Override
        public void run() {
        }
    };
}
