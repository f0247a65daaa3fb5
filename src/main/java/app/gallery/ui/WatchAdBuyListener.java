/*
 * Handles the free offer button. A tap asks the holder's ShopAdapter to show an ad for the item's
 * asset, and the ad callbacks then post a purchase event for that asset.
 */
package app.gallery.ui;

import android.view.View;

import com.telmevia.coloringbook.item.ShopItem;

public class WatchAdBuyListener implements View.OnClickListener {
    public final ShopAdapter.ShopViewHolder holder;
    public final ShopItem item;

    public WatchAdBuyListener(ShopAdapter.ShopViewHolder holder, ShopItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.outer.showPurchaseAd(item.getAsset());
    }
}
