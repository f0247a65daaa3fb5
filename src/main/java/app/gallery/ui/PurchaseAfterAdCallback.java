/*
 * Used by ShopAdapter when no rewarded ad is ready. Once the interstitial closes, it posts a
 * PurchaseEntity with code 6 for the asset on the default EventBus, whatever reward value arrives.
 */
package app.gallery.ui;

import android.coloring.tm.monetize.MediationCaller;

import com.telmevia.coloringbook.item.AssetsItem;
import com.telmevia.coloringbook.item.PurchaseEntity;

public class PurchaseAfterAdCallback extends MediationCaller {
    public final AssetsItem asset;

    public PurchaseAfterAdCallback(ShopAdapter shopAdapter, AssetsItem asset) {
        super();
        this.asset = asset;
    }

    @Override
    public void onAdClosed(String placementId, int rewardItem) {
        super.onAdClosed(placementId, rewardItem);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PurchaseEntity(6, asset));
    }
}
