/*
 * Opens a cancelable shop dialog when the gallery's shop icon is tapped, after stopping the icon's
 * pulse animation and logging shop_open_from_main; the dialog's close callback is a
 * GalleryShopListener for the same fragment.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import app.media.util.AnalyticsLogger;
import app.shop.ShopDialog;

public class ShopButtonClickListener implements View.OnClickListener {
  public final GalleryFragment galleryFragment;
  public final ImageView icon;

  public ShopButtonClickListener(GalleryFragment fragment, ImageView icon) {
    this.galleryFragment = fragment;
    this.icon = icon;
  }

  @Override
  public void onClick(View view) {
    icon.clearAnimation();
    GalleryFragment fragment = this.galleryFragment;
    fragment.getContext();
    AnalyticsLogger.sendEvent("shop_open_from_main");
    ShopDialog dialog = new ShopDialog(fragment.getActivity());
    dialog.setCancelable(true);
    dialog.closeCallback = new GalleryShopListener(fragment);
    dialog.show();
  }
}
