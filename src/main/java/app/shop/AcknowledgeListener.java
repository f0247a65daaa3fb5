/*
 * Reports a finished acknowledgement of a "vip" or "premium" purchase; BillingManager's purchase
 * listener creates one per such purchase. A successful acknowledgement of a purchased item logs
 * pay_success for the sku and posts event code 4 with a PurchaseItem, which ShopDialog then
 * handles.
 */
package app.shop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.events.Analysis;
import com.telmevia.coloringbook.item.PurchaseItem;

public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager billingManager;
    public final Purchase purchase;
    public final String sku;

    public AcknowledgeListener(BillingManager billingManager, Purchase purchase, String str) {
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.sku = str;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Response code 0 is BillingResponseCode.OK and purchase state 1 is PURCHASED; any other
        // result posts nothing.
        if (billingResult.getResponseCode() == 0 && this.purchase.getPurchaseState() == 1) {
            Analysis.get().send("pay_success", this.sku);
            PurchaseItem purchaseItem = new PurchaseItem(billingResult.getResponseCode(), this.purchase);
            BillingManager.postPurchaseEvent(this.billingManager, 4, purchaseItem);
        }
    }
}
