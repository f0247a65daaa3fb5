package app.core.runtime.host;

import android.app.Application;

import app.core.runtime.host.config.ConfigProvider;

/** Hosts the core services: the application, its activity tracker and its config. */
public class ServiceHost {
    /**
     * Plain fields; each stays null until something assigns it.
     */
    public Application application;
    public ActivityTracker tracker;
    public ConfigProvider provider;
}
