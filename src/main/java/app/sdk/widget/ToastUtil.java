/*
 * Shows a string resource as a short toast through the app-wide context.
 */
package app.sdk.widget;

import android.widget.Toast;

import com.telmevia.coloringbook.GameApp;

public class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(GameApp.instance, resId, Toast.LENGTH_SHORT).show();
    }
}
