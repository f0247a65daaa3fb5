/*
 * Release handler for VideoWatermarkDialog's card. It calls the dialog's OnConfirmListener, if
 * set, and then dismisses immediately, unlike the ConfirmDialog actions, which wait 100 ms.
 */
package app.dialog;

import app.touch.AdViewBinder;

public final class OkDismissAction implements AdViewBinder.OnReleaseListener {

    public final VideoWatermarkDialog dialog;

    public OkDismissAction(VideoWatermarkDialog videoWatermarkDialog) {
        this.dialog = videoWatermarkDialog;
    }

    @Override
    public final void onRelease() {
        VideoWatermarkDialog videoWatermarkDialog = this.dialog;
        BaseDialog.OnConfirmListener listener = videoWatermarkDialog.listener;
        if (listener != null) {
            listener.onAction();
        }
        videoWatermarkDialog.dismiss();
    }
}
