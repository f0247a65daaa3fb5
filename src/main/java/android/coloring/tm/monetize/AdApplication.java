package android.coloring.tm.monetize;

import android.app.Application;

/**
 * Base of the app's Application.
 */
public class AdApplication extends Application {
}
