/*
 * Starts a Play Billing purchase when a shop item's button is tapped. The item's SKU is looked up
 * in the shop catalog through the holder's adapter, and the flow launches on that adapter's
 * activity only when product details were found.
 */
package app.gallery.ui;

import android.view.View;

import app.shop.BillingManager;

import com.android.billingclient.api.ProductDetails;
import com.telmevia.coloringbook.item.ShopItem;

public class PurchaseClickListener implements View.OnClickListener {
    public final ShopAdapter.ShopViewHolder holder;
    public final ShopItem item;

    public PurchaseClickListener(ShopAdapter.ShopViewHolder holder, ShopItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ProductDetails productDetails = holder.outer.findProductDetails(item.getSku());
        if (productDetails != null) {
            BillingManager.getInstance().launchPurchaseFlow(holder.outer.activity, productDetails);
        }
    }
}
