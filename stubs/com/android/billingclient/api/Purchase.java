// Stand-in for Google Play Billing (not served here): a purchase the store delivered.
// The stand-in store has no pending purchases, so a delivered purchase is PURCHASED and, being
// new, not acknowledged.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String productId;
    private final String purchaseToken;

    Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        skus.add(productId);
        return skus;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        // Stays false even after an acknowledge, unlike Play Billing.
        return false;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
