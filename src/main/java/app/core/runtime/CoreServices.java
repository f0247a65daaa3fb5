package app.core.runtime;

import android.app.Application;

import app.core.runtime.host.config.ConfigProvider;

/** The app's core services, set up by GameApp at start. */
public class CoreServices {
    /**
     * These are plain static fields, and each is null until assigned.
     */
    public static ConfigProvider provider;
    public static Application application;
    public static Object host;
}
