/*
 * Shop dialog dismiss callback that holds the gallery fragment and defines no methods of its own.
 */
package app.home;

import app.shop.ShopDialog;

public final class GalleryShopListener implements ShopDialog.DismissCallback {
  public final GalleryFragment fragment;

  public GalleryShopListener(GalleryFragment fragment) {
    this.fragment = fragment;
  }
}
