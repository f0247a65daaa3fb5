/*
 * Handles the storage permission result for the Completed screen. If all permissions were granted
 * and the storage check passes, it saves the artwork with true. Otherwise it shows the
 * permission-denied toast.
 */
package app.play;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.callback.RequestCallback;
import com.telmevia.coloringbook.Completed;

import ive.kpop.coloring.paint.by.number.R;

import java.util.List;

import app.media.util.AnalyticsLogger;
import app.sdk.widget.ToastUtil;

public class PermissionOnCallback implements RequestCallback {
  private final Completed completed;

  public PermissionOnCallback(Completed completed) {
    this.completed = completed;
  }

  @Override
  public void onResult(boolean allGranted, @NonNull List<String> allDeniedList, @NonNull List<String> alwaysDeniedList) {
    if (allGranted) {
      // A grant can still fail this storage check. That case gets the same toast as a denial, and
      // nothing is saved.
      boolean hasPermission = AnalyticsLogger.checkStoragePermission(completed, 0);
      if (!hasPermission) {
        ToastUtil.show(R.string.str_store_per_permission_denied_tips);
        return;
      }
      completed.saveArtwork(true);
    } else {
      ToastUtil.show(R.string.str_store_per_permission_denied_tips);
    }
  }
}
