/*
 * Shows a full-screen shop that lists the ShopCatalog items in a grid and grants rewards from
 * purchase events. onCreate registers the dialog on the EventBus, preloads a reward ad and
 * requests product details if none are cached; dismiss unregisters it. onPurchaseResponse runs on
 * the main thread. It stores arriving details and refreshes the grid, and it turns completed
 * purchases, restores and code 6 grants into premium marks or hints.
 */
package app.shop;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.gallery.ui.ShopAdapter;
import app.gallery.ui.SpacingItemDecoration;
import app.media.util.AnalyticsLogger;
import app.media.util.PrefsHelper;
import app.media.util.SoundEffectPlayer;
import app.touch.AdViewBinder;

import app.ads.AdUnitIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.item.AssetsItem;
import com.telmevia.coloringbook.item.PurchaseEntity;
import com.telmevia.coloringbook.item.PurchaseItem;
import com.telmevia.coloringbook.item.ShopItem;

import ive.kpop.coloring.paint.by.number.R;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ShopDialog extends Dialog {
    public final Activity activity;
    public ShopAdapter adapter;
    /**
     * Read only by ShopDialogCloseListener, which casts it to GalleryShopListener.
     */
    public DismissCallback closeCallback;
    public RecyclerView recyclerView;
    public View topBar;

    public interface DismissCallback {
    }

    public ShopDialog(@NonNull Activity activity) {
        super(activity, R.style.yd);
        this.activity = activity;
    }

    /**
     * Replaces the adapter's items with the catalog list and redraws; needs the adapter that
     * onCreate builds.
     */
    public final void refreshItems() {
        ShopAdapter shopAdapter = this.adapter;
        List<ShopItem> list = ShopCatalog.getInstance().shopItems;
        shopAdapter.items.clear();
        shopAdapter.items.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Plays the reward sound if the "sp:sound:eff" preference is on (default true), then adds the
     * asset's quantity to the hints and shows it in a toast, e.g. "Hints x25".
     */
    public final void grantHints(AssetsItem assetsItem) {
        // play the reward sound when sound effects are enabled
        SoundEffectPlayer player = SoundEffectPlayer.instance;
        if (PrefsHelper.getBoolean(player.context, "sp:sound:eff", true)) {
            // -1 marks the sound as not loaded yet; it is loaded once and cached on the shared
            // player.
            if (player.soundId == -1) {
                player.soundId = SoundEffectPlayer.soundPool.load(player.context, R.raw.i, 1);
            }
            // Volume 0.4 on both channels, priority 0, no loop, normal rate.
            SoundEffectPlayer.soundPool.play(player.soundId, 0.4f, 0.4f, 0, 0, 1.0f);
        }
        AppUtils.addHint(assetsItem.getQuantity());
        Toast.makeText(this.activity, String.format("Hints x%s", assetsItem.getQuantity()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        int columns;
        super.onCreate(bundle);
        setContentView(R.layout.bg);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Registered before the query below, so the code 2 reply cannot arrive before the dialog
        // listens.
        EventBus.getDefault().register(this);
        AdManager.loadRewardAdForPlacement(this.activity, AdUnitIds.rewardPlacementId);
        this.topBar = findViewById(R.id.ht);
        this.recyclerView = findViewById(R.id.hv);
        findViewById(R.id.yo).setOnClickListener(new ShopDialogClickListener(this));
        AdViewBinder binder = new AdViewBinder();
        View bar = this.topBar;
        ShopDialogCloseListener closeListener = new ShopDialogCloseListener(this);
        binder.view = bar;
        binder.callback = closeListener;
        // closeListener is handed to the binder on the top bar; its onRelease dismisses the
        // dialog.
        bar.setOnTouchListener(binder);
        // Details are fetched once and reused; only a null or empty cache triggers a new query.
        if (ShopCatalog.getInstance().productDetails == null || ShopCatalog.getInstance().productDetails.isEmpty()) {
            BillingManager.getInstance().querySkuDetails(ShopCatalog.getProductSkus());
        }
        try {
            if (AnalyticsLogger.isTablet(getContext())) {
                columns = 3;
            } else {
                columns = 2;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columns);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.addItemDecoration(new SpacingItemDecoration(AnalyticsLogger.dpToPx(getContext(), 5.0f)));
            // Cell width is the screen width minus 6 dp and 10 dp per column, split evenly; e.g.
            // 1080 px at 3 px per dp with 2 columns gives (1080 - 18 - 60) / 2 = 501 px.
            ShopAdapter shopAdapter = new ShopAdapter(this.activity, (AppUtils.getScreenWidth(this.activity) - AppUtils.dpToPx(getContext(), 6.0f) - (AppUtils.dpToPx(getContext(), 10.0f) * columns)) / columns);
            this.adapter = shopAdapter;
            this.recyclerView.setAdapter(shopAdapter);
            refreshItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResponse(PurchaseEntity purchaseEntity) {
        AssetsItem asset;
        if (purchaseEntity != null) {
            // Codes follow BillingManager: 2 is details, 4 a completed purchase, 5 already owned
            // and 6 a direct AssetsItem grant; 1 and any other code are ignored.
            int code = purchaseEntity.getCode();
            if (code != 2) {
                if (code != 4) {
                    if (code != 5) {
                        if (code == 6) {
                            grantHints((AssetsItem) purchaseEntity.getParams());
                        }
                    } else if (!AppUtils.isPreLaunch(getContext())) {
                        AppUtils.markPrelaunch(getContext());
                        AnalyticsLogger.sendEvent("pay_restore");
                    }
                } else {
                    PurchaseItem purchaseItem = (PurchaseItem) purchaseEntity.getParams();
                    Purchase purchase = purchaseItem.getPurchase();
                    String str2 = purchase.getSkus().get(0);
                    // State 0 is the OK response from consume or acknowledge, and 1 is PURCHASED.
                    // "premium" marks prelaunch; other skus map to their catalog asset, e.g.
                    // hints_pack3 grants 60 hints.
                    if (purchaseItem.getState() == 0 && purchase.getPurchaseState() == 1) {
                        if (str2.equals("premium")) {
                            AppUtils.markPrelaunch(getContext());
                        } else {
                            Iterator<ShopItem> it = ShopCatalog.getInstance().shopItems.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    ShopItem next = it.next();
                                    if (str2.equals(next.getSku())) {
                                        asset = next.getAsset();
                                        break;
                                    }
                                } else {
                                    // An sku not in the catalog leaves asset null and grants nothing.
                                    asset = null;
                                    break;
                                }
                            }
                            if (asset != null) {
                                grantHints(asset);
                            }
                        }
                    }
                }
            } else {
                AnalyticsLogger.sendEvent("shop_open_success");
                // Keeps the details on the shared catalog, so reopening the shop skips the query.
                ShopCatalog.getInstance().productDetails = (List) purchaseEntity.getParams();
                refreshItems();
            }
        }
    }
}
