package app.coloring.listener;

/**
 * Outcome of AppUtils.loadImage; both calls get the cache key the load was started with.
 */
public interface ImageLoadListener {
    void onSuccess(String cacheKey);

    void onFailure(String cacheKey);
}
