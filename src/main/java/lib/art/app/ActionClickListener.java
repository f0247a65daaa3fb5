/*
 * On a tap, asks for one media permission through PermissionX and hands the answer to a callback
 * bound to Completed: READ_MEDIA_IMAGES with PermissionOnCallback on API 33 and up, or
 * WRITE_EXTERNAL_STORAGE with PermissionOnRetryCallback below it.
 */
package lib.art.app;

import android.os.Build;
import android.view.View;

import app.play.PermissionOnCallback;
import app.play.PermissionOnRetryCallback;

import com.permissionx.guolindev.PermissionX;
import com.telmevia.coloringbook.Completed;

/**
 * Completed's share button: asks for the media permission, then saves and shares.
 */
public class ActionClickListener implements View.OnClickListener {
    public final Completed completed;

    public ActionClickListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public void onClick(View v) {
        // API 33 introduced READ_MEDIA_IMAGES; older releases still use the storage write
        // permission.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(completed).permissions("android.permission.READ_MEDIA_IMAGES").request(new PermissionOnCallback(completed));
        } else {
            PermissionX.init(completed).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionOnRetryCallback(completed));
        }
    }
}
