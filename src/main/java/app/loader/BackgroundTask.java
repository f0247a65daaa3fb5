package app.loader;

/** Marks a background task of the loader. */
public interface BackgroundTask {
}
