/*
 * Dismisses the shop dialog, which also unregisters it from the EventBus. If a close callback is
 * set, it must be a GalleryShopListener with a non-null fragment, or the cast or null check throws
 * before dismissing.
 */
package app.shop;

import java.util.Objects;

import app.home.GalleryShopListener;
import app.touch.AdViewBinder.OnReleaseListener;

public class ShopDialogCloseListener implements OnReleaseListener {
    public final ShopDialog dialog;

    public ShopDialogCloseListener(ShopDialog shopDialog) {
        this.dialog = shopDialog;
    }

    @Override
    public void onRelease() {
        ShopDialog.DismissCallback dismissCallback = this.dialog.closeCallback;
        if (dismissCallback != null) {
            GalleryShopListener galleryShopListener = (GalleryShopListener) dismissCallback;
            Objects.requireNonNull(galleryShopListener.fragment);
        }
        this.dialog.dismiss();
    }
}
