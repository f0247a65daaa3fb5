/*
 * Enum singleton keeping the Application passed to setApp; getApp returns null until then.
 */
package app.core;

import android.app.Application;

/** Holds the running Application. */
public enum AppHolder {
    INSTANCE;

    private Application app;

    public void setApp(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }
}
