/*
 * Shows a rewarded video ad, and when it closes with finishState 1 turns the watermark off for
 * this item. The preference stored under itemId + "_watermark" makes later dialogs hide the icon,
 * and renderPending makes the next saveArt redo the image and video.
 */
package app.art.save;

import android.coloring.tm.monetize.MediationCaller;
import android.view.View;

import app.dialog.BaseDialog;
import app.media.util.AnalyticsLogger;
import app.media.util.PrefsHelper;
import app.shop.AdManager;
import app.ads.AdUnitIds;

public class WatermarkAdAction implements BaseDialog.OnConfirmListener
{
    public final ArtSaveDialog dialog;

    public WatermarkAdAction(ArtSaveDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onAction()
    {
        var placementId = AdUnitIds.REWARDED_VIDEO;
        var listener = new MediationCaller()
        {
            @Override
            public void onAdClosed(String adUnitId, int finishState)
            {
                super.onAdClosed(adUnitId, finishState);
                // Any other finish state leaves the watermark, the preference and the saved files
                // unchanged.
                if (finishState != 1) return;
                PrefsHelper.putBoolean(dialog.activity, dialog.itemId + "_watermark", false);
                dialog.watermarkShown = false;
                dialog.renderPending = true;
                dialog.watermarkIcon.setVisibility(View.GONE);
                AnalyticsLogger.sendEventWithValue("watermark_remove_success", dialog.itemId);
            }
        };

        AdManager.showRewardAd(dialog.activity, placementId, listener);
    }
}
