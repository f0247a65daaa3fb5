/*
 * Ad-close callback that reports 1 to RewardDialog.notifyResult whatever code arrives, whereas
 * AdCloseResultListener reports 0 for codes other than 1.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public class RewardCloseListener extends MediationCaller {
    public final RewardDialog owner;

    public RewardCloseListener(RewardDialog rewardDialog) {
        this.owner = rewardDialog;
    }

    @Override
    public void onAdClosed(String placementId, int code) {
        super.onAdClosed(placementId, code);
        RewardDialog.notifyResult(this.owner, 1);
    }
}
