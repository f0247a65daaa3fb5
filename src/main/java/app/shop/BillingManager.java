/*
 * Connects to Google Play Billing, queries one-time product details, starts purchases and finishes
 * them, then broadcasts the outcomes on the EventBus as PurchaseEntity codes. The purchase
 * listener consumes most products through ConsumeListener and acknowledges "vip" and "premium"
 * through AcknowledgeListener; both post code 4 on success. A product query posts 2 with the
 * details or 1 when none come back, and an already-owned response posts 5.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.telmevia.coloringbook.GameApp;
import com.telmevia.coloringbook.item.PurchaseEntity;

import org.greenrobot.eventbus.EventBus;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Objects;

/**
 * Singleton. getInstance sets the application context and creates and connects the billing client.
 */
public class BillingManager {
    public static BillingManager instance;
    public BillingClient billingClient;
    public Context context;
    /**
     * Receives every purchase update from the client built in getInstance; only the first sku of
     * each purchase decides how it is handled.
     */
    public PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            int responseCode = billingResult.getResponseCode();
            // Non-OK codes other than 7, and an OK result with a null list, post nothing.
            if (responseCode == 0 && list != null) {
                for (Purchase next : list) {
                    if (next != null && !next.getSkus().isEmpty()) {
                        String str = next.getSkus().get(0);
                        BillingManager billingManager = BillingManager.this;
                        // The sku test ignores case, so "VIP" or "Premium" are acknowledged rather
                        // than consumed.
                        if (!str.equalsIgnoreCase("vip") && !str.equalsIgnoreCase("premium")) {
                            // hint packs are consumed so they can be bought again
                            ConsumeParams.Builder newBuilder = ConsumeParams.newBuilder();
                            newBuilder.setPurchaseToken(next.getPurchaseToken());
                            ConsumeParams consumeParams = newBuilder.build();
                            billingManager.billingClient.consumeAsync(consumeParams, new ConsumeListener(billingManager, next, str));
                        } else if (next.getPurchaseState() == 1 && !next.isAcknowledged()) {
                            AcknowledgePurchaseParams.Builder newBuilder2 = AcknowledgePurchaseParams.newBuilder();
                            newBuilder2.setPurchaseToken(next.getPurchaseToken());
                            AcknowledgePurchaseParams build = newBuilder2.build();
                            billingManager.billingClient.acknowledgePurchase(build, new AcknowledgeListener(billingManager, next, str));
                        }
                    }
                }
            } else if (responseCode == 7) {
                // item already owned
                EventBus.getDefault().post(new PurchaseEntity(5));
            }
        }
    };

    /**
     * Later calls return the same instance without reconnecting; BillingStateListener does nothing
     * on setup or disconnect, so a lost connection is not restarted from here.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
            instance.context = GameApp.instance;
            // enablePendingPurchases lets the client report PENDING purchases, which the
            // acknowledge branch above skips.
            instance.billingClient = BillingClient.newBuilder(instance.context).setListener(instance.purchasesListener).enablePendingPurchases().build();
            instance.billingClient.startConnection(new BillingStateListener(instance));
        }
        return instance;
    }

    /**
     * The manager argument is only null-checked; the event carries code i and payload obj.
     */
    public static void postPurchaseEvent(BillingManager billingManager, int i, Object obj) {
        Objects.requireNonNull(billingManager);
        EventBus.getDefault().post(new PurchaseEntity(i, obj));
    }

    /**
     * A null productDetails does nothing. The purchase is refused with the pay_fail_br toast when
     * the network country ISO is "br" or the price currency symbol is "R$"; otherwise the billing
     * flow starts for that single product.
     */
    public void launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        if (productDetails != null) {
            String str = "";
            // Any failure here, such as missing one-time offer details, leaves the symbol empty,
            // so only the country check applies.
            try {
                str = Currency.getInstance(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()).getSymbol();
            } catch (Exception unused) {
            }
            if (((TelephonyManager) activity.getSystemService("phone")).getNetworkCountryIso().equals("br") || str.equalsIgnoreCase("R$")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.pay_fail_br), 0).show();
                return;
            }
            List<BillingFlowParams.ProductDetailsParams> from = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
            BillingFlowParams.Builder newBuilder = BillingFlowParams.newBuilder();
            newBuilder.setProductDetailsParamsList(from);
            this.billingClient.launchBillingFlow(activity, newBuilder.build());
        }
    }

    /**
     * Every id is queried as an "inapp" one-time product; with a null client nothing is queried
     * and no event is posted.
     */
    public void querySkuDetails(List<String> list) {
        if (this.billingClient != null) {
            ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
            for (String next : list) {
                QueryProductDetailsParams.Product.Builder newBuilder = QueryProductDetailsParams.Product.newBuilder();
                newBuilder.setProductId(next).setProductType("inapp");
                arrayList.add(newBuilder.build());
            }
            QueryProductDetailsParams.Builder newBuilder2 = QueryProductDetailsParams.newBuilder();
            newBuilder2.setProductList(arrayList);
            this.billingClient.queryProductDetailsAsync(newBuilder2.build(), new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> detailsList) {
                    // An empty list posts code 1 whatever the response code; otherwise code 2
                    // carries the list, which ShopDialog stores in ShopCatalog.
                    if (detailsList.isEmpty()) {
                        EventBus.getDefault().post(new PurchaseEntity(1));
                    } else {
                        BillingManager.postPurchaseEvent(BillingManager.this, 2, detailsList);
                    }
                }
            });
        }
    }
}
