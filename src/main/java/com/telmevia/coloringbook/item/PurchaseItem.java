/*
 * Pairs a Billing Library Purchase with an int state, both given at construction and replaceable
 * through setters.
 */
package com.telmevia.coloringbook.item;

import com.android.billingclient.api.Purchase;

public class PurchaseItem {

    public Purchase purchase;
    public int state;

    public PurchaseItem(int state, Purchase purchase) {
        this.state = state;
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public int getState() {
        return state;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setState(int state) {
        this.state = state;
    }
}
