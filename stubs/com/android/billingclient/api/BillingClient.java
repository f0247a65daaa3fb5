// Stand-in for Google Play Billing (not served here): the client of an in-process store. It answers
// unpaid: connecting succeeds, a product query finds only products a test registered through
// TestStore (none otherwise), and a purchase flow is cancelled by the user unless a test approved
// that product's next purchase. Callbacks are posted to the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        // Always OK with no service behind it, and onBillingServiceDisconnected is never called,
        // unlike Play Billing.
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        synchronized (TestStore.class) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails details = TestStore.products.get(product.productId);
                // Only one-time products are found, so a subscription query gets an empty list,
                // unlike Play Billing.
                if (details != null && ProductType.INAPP.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /**
     * Returns OK (the flow started); its outcome goes to the PurchasesUpdatedListener: OK with the
     * new purchase when a test approved it, ITEM_ALREADY_OWNED while an earlier purchase of the
     * product is not consumed, else USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        int responseCode = BillingResponseCode.USER_CANCELED;
        List<Purchase> purchases = null;
        synchronized (TestStore.class) {
            for (Purchase owned : TestStore.owned.values()) {
                if (owned.getSkus().contains(productId)) {
                    responseCode = BillingResponseCode.ITEM_ALREADY_OWNED;
                }
            }
            if (responseCode != BillingResponseCode.ITEM_ALREADY_OWNED && TestStore.approved.remove(productId)) {
                Purchase purchase = new Purchase(productId, UUID.randomUUID().toString());
                TestStore.owned.put(purchase.getPurchaseToken(), purchase);
                purchases = new ArrayList<>();
                purchases.add(purchase);
                responseCode = BillingResponseCode.OK;
            }
        }
        final BillingResult result = new BillingResult(responseCode);
        final List<Purchase> delivered = purchases;
        mainHandler.post(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result, delivered);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    /** OK and the purchase is no longer owned when the store delivered it, else ITEM_NOT_OWNED. */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        int responseCode;
        synchronized (TestStore.class) {
            responseCode = TestStore.owned.remove(params.purchaseToken) != null
                    ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        }
        final BillingResult result = new BillingResult(responseCode);
        mainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    /** OK when the store delivered the purchase and it is still owned, else ITEM_NOT_OWNED. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        int responseCode;
        synchronized (TestStore.class) {
            responseCode = TestStore.owned.containsKey(params.purchaseToken)
                    ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        }
        final BillingResult result = new BillingResult(responseCode);
        // An OK acknowledge here still leaves the purchase's isAcknowledged false.
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases, where Play Billing's build()
         * throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    /**
     * Test-only entry (nothing in the app calls it): the in-process store's catalogue, the
     * purchases a test approves, and the purchases delivered and not consumed yet.
     */
    public static final class TestStore {
        static final Map<String, ProductDetails> products = new LinkedHashMap<>();
        static final Set<String> approved = new HashSet<>();
        static final Map<String, Purchase> owned = new HashMap<>();

        private TestStore() {
        }

        /** Offers a one-time ("inapp") product, e.g. ("hints_pack1", "$0.99", "USD"). */
        public static synchronized void addProduct(String productId, String formattedPrice, String priceCurrencyCode) {
            products.put(productId, new ProductDetails(productId, formattedPrice, priceCurrencyCode));
        }

        /** The next purchase flow for this product delivers a PURCHASED purchase. */
        public static synchronized void approveNextPurchase(String productId) {
            approved.add(productId);
        }

        /** Empties the store: no products, approvals or owned purchases. */
        public static synchronized void reset() {
            products.clear();
            approved.clear();
            owned.clear();
        }
    }
}
