/*
 * Finishes a consumed product purchase from BillingManager's listener. On an OK consume of a
 * purchased item it logs pay_success, marks prelaunch for "premium", and posts code 4 with a
 * PurchaseItem of state 0. A consumed item in another state logs an "exc" event instead.
 */
package app.shop;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.events.Analysis;
import com.telmevia.coloringbook.item.PurchaseItem;

import app.ads.util.AppUtils;

public class ConsumeListener implements ConsumeResponseListener {
    public final BillingManager billingManager;
    public final Purchase purchase;
    public final String sku;

    public ConsumeListener(BillingManager billingManager, Purchase purchase, String str) {
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.sku = str;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {
        if (billingResult.getResponseCode() == 0) {
            PurchaseItem purchaseItem = new PurchaseItem(0, this.purchase);
            if (this.purchase.getPurchaseState() == 1) {
                Analysis.get().send("pay_success", this.sku);
                if (this.sku.equals("premium")) {
                    AppUtils.markPrelaunch(this.billingManager.context);
                }
                BillingManager.postPurchaseEvent(this.billingManager, 4, purchaseItem);
                return;
            }
            // E.g. a pending hints_pack1 gives "PurchaseState ERR:2,hints_pack1"; a non-OK consume
            // result sends nothing.
            Analysis.get().send("exc", new StringBuilder("PurchaseState ERR:").append(this.purchase.getPurchaseState()).append(",").append(this.sku).toString());
        }
    }
}
