/*
 * Handles the shop's rewarded ad. When it closes with reward value 1, a PurchaseEntity with code 6
 * for the asset is posted on the default EventBus; any other value posts nothing.
 */
package app.gallery.ui;

import android.coloring.tm.monetize.MediationCaller;

import com.telmevia.coloringbook.item.AssetsItem;
import com.telmevia.coloringbook.item.PurchaseEntity;

public class PurchaseRewardAdCallback extends MediationCaller {
    public final AssetsItem asset;

    public PurchaseRewardAdCallback(ShopAdapter shopAdapter, AssetsItem asset) {
        super();
        this.asset = asset;
    }

    @Override
    public void onAdClosed(String placementId, int rewardItem) {
        super.onAdClosed(placementId, rewardItem);
        if (rewardItem == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PurchaseEntity(6, asset));
        }
    }
}
