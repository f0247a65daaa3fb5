package app.gallery.ui;

import app.dialog.LoadingDialog;

/**
 * Callback of the loading dialog shown while a video ad loads; keeps the item to open.
 */
public class DialogCancelCallback implements LoadingDialog.Callback {

    /**
     * These hold the same item and flag as the confirm callback, so the item can still be opened
     * later.
     */
    public final ArtGridAdapter adapter;
    public final String itemId;
    public final String flag;

    public DialogCancelCallback(ArtGridAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }
}
