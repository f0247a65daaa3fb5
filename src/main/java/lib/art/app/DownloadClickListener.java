/*
 * On a tap, requests one media permission through PermissionX and routes the answer to a callback
 * for Completed: READ_MEDIA_IMAGES with PermissionOffCallback from API 33, or
 * WRITE_EXTERNAL_STORAGE with PermissionOffRetryCallback on earlier releases.
 */
package lib.art.app;

import android.os.Build;
import android.view.View;

import app.play.PermissionOffCallback;
import app.play.PermissionOffRetryCallback;

import com.permissionx.guolindev.PermissionX;
import com.telmevia.coloringbook.Completed;

/**
 * Completed's save button: asks for the media permission, then saves without sharing.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final Completed completed;

    public DownloadClickListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public void onClick(View v) {
        // READ_MEDIA_IMAGES exists from API 33; earlier releases fall back to the storage write
        // permission.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(completed).permissions("android.permission.READ_MEDIA_IMAGES").request(new PermissionOffCallback(completed));
        } else {
            PermissionX.init(completed).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionOffRetryCallback(completed));
        }
    }
}
