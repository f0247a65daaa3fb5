/*
 * Lists shop offers in a grid of square cells and wires each cell's button to either an ad or a
 * store purchase. Binding shows the asset quantity and icon, a discount badge and the button
 * style. An offer of type 2 gets a free label and a WatchAdBuyListener, but whenever the catalog
 * has product details for the SKU, the button is relabelled with the price and switched to
 * PurchaseClickListener. showPurchaseAd prefers a rewarded ad, falls back to an interstitial, and
 * otherwise tells the user a video is loading.
 */
package app.gallery.ui;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUnitIds;
import app.shop.AdManager;
import app.shop.ShopCatalog;

import com.android.billingclient.api.ProductDetails;
import com.telmevia.coloringbook.item.AssetsItem;
import com.telmevia.coloringbook.item.ShopItem;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Edge length in pixels that ShopViewHolder applies to each cell.
     */
    public int itemSize;

    public class ShopViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets click listeners built from a holder reach this adapter's activity and helper
         * methods.
         */
        final ShopAdapter outer = ShopAdapter.this;

        public ShopViewHolder(@NonNull View itemView) {
            super(itemView);

            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Both sides get itemSize, which makes every cell a square.
            lp.width = lp.height = itemSize;

        }
    }

    public final Activity activity;
    /**
     * Read by position in onBindViewHolder; after changing it, callers must notify the adapter for
     * RecyclerView to see the change.
     */
    public final List<ShopItem> items = new ArrayList<>();

    public ShopAdapter(Activity activity, int itemSize) {
        this.activity = activity;
        this.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopViewHolder shopHolder = (ShopViewHolder) holder;

        // shopHolder.outer is this adapter, so this reads the same items list.
        ShopItem item = shopHolder.outer.items.get(position);
        AssetsItem asset = item.getAsset();

        RelativeLayout defaultBg = shopHolder.itemView.findViewById(R.id.mx);
        defaultBg.setBackgroundResource(R.drawable.g6);


        ImageView discountIcon = shopHolder.itemView.findViewById(R.id.my);
        ImageView coinIcon = shopHolder.itemView.findViewById(R.id.mz);
        TextView quantityText = shopHolder.itemView.findViewById(R.id.n0);
        // The quantity is always shown; for example, an asset quantity of 25 reads " x25".
        quantityText.setVisibility(View.VISIBLE);
        quantityText.setText(" x" + asset.getQuantity());

        // findIcon returns an icon only for assets of type 1; for any other type it returns null
        // and coinIcon is left as it was.
        Drawable icon = shopHolder.outer.findIcon(asset);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            coinIcon.setImageDrawable(icon);
        }

        View freeIcon = shopHolder.itemView.findViewById(R.id.fj);
        Button actionButton = shopHolder.itemView.findViewById(R.id.fi);

        // Type 2 offers are paid for by watching an ad. The discount icon is made visible here
        // without a new image being set.
        if (item.getType() == 2) {
            discountIcon.setVisibility(View.VISIBLE);
            freeIcon.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.free);
            actionButton.setBackgroundResource(R.drawable.g5);

            actionButton.setOnClickListener(new WatchAdBuyListener(shopHolder, item));
        } else {
            freeIcon.setVisibility(View.GONE);
            actionButton.setBackgroundResource(R.drawable.g4);
            int discount = item.getDiscount();
            if(discount > 0) {
                discountIcon.setVisibility(View.VISIBLE);
                Drawable promo = shopHolder.outer.findPromotion(discount);
                discountIcon.setImageDrawable(promo);
            } else {
                discountIcon.setVisibility(View.GONE);
            }
        }
        ProductDetails productDetails = shopHolder.outer.findProductDetails(item.getSku());
        // This check runs after the type branch, so a product found in the catalog overrides the
        // free label and the ad listener even for type 2 items.
        if(productDetails != null) {
            actionButton.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            actionButton.setOnClickListener(new PurchaseClickListener(shopHolder, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gc, parent, false);
        return new ShopViewHolder(itemView);
    }

    private Drawable findIcon(AssetsItem asset) {
        Drawable drawable = null;
        // Quantities 1 or 10 pick the small pack, 25 or 60 the medium pack, and any other amount,
        // such as 100, the large pack.
        if (asset.getType() == 1) {
            int amount = asset.getQuantity();
            int resId;
            if (amount == 1 || amount == 10) {
                resId = R.drawable.hint_pack_small;
            } else if (amount == 25 || amount == 60) {
                resId = R.drawable.hint_pack_medium;
            } else {
                resId = R.drawable.hint_pack_large;
            }
            drawable = ResourcesCompat.getDrawable(activity.getResources(), resId, null);
        }
        return drawable;
    }

    private Drawable findPromotion(int discount) {
        int resId;
        // Only 33, 66 and 76 have their own badges; any other positive discount, such as 50, gets
        // the generic badge.
        if (discount == 33) {
            resId = R.drawable.badge_discount_33;
        } else if (discount == 66) {
            resId = R.drawable.badge_discount_66;
        } else if (discount == 76) {
            resId = R.drawable.badge_discount_76;
        } else {
            resId = R.drawable.badge_discount;
        }
        return ResourcesCompat.getDrawable(activity.getResources(), resId, null);
    }

    void showPurchaseAd(AssetsItem asset) {
        MediationCaller callback;
        // Without a ready rewarded ad, an interstitial is shown if one is ready, otherwise a toast
        // appears; in both cases an interstitial and a reward ad are then requested. With a
        // rewarded ad ready, PurchaseRewardAdCallback posts the asset only on reward 1.
        if(!AdManager.isRewardReady(AdUnitIds.shopReward)) {
            if (AdManager.isInterstitialReady(AdUnitIds.shopInterstitial)) {
                callback = new PurchaseAfterAdCallback(this, asset);
                AdManager.showInterstitial(this.activity, AdUnitIds.shopInterstitial, callback);
            } else {
                Toast.makeText(this.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
            }
            AdManager.preloadInterstitial(activity);

            AdManager.loadRewardAdForPlacement(activity, AdUnitIds.shopReward);

        } else {
            callback = new PurchaseRewardAdCallback(this, asset);
            AdManager.showRewardAd(this.activity, AdUnitIds.shopReward, callback);
        }
    }

    /**
     * Delegates to the shared ShopCatalog. Binding and PurchaseClickListener both treat a null
     * result as no store product for that SKU.
     */
    ProductDetails findProductDetails(String sku) {
        ShopCatalog catalog = ShopCatalog.getInstance();
        return catalog.findProductDetails(sku);
    }


}
