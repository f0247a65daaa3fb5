/*
 * Ad-close callback for a RewardDialog: it forwards the close code to RewardDialog.notifyResult as
 * 1 when the code is 1, and as 0 for any other code.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public class AdCloseResultListener extends MediationCaller {
    public final RewardDialog owner;

    public AdCloseResultListener(RewardDialog rewardDialog) {
        this.owner = rewardDialog;
    }

    @Override
    public void onAdClosed(String placementId, int code) {
        super.onAdClosed(placementId, code);
        if (code == 1) {
            RewardDialog.notifyResult(this.owner, 1);
        } else {
            RewardDialog.notifyResult(this.owner, 0);
        }
    }
}
