package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

/**
 * Ad-close callback for RewardDialog.
 */
public class AdCloseResultListener extends MediationCaller {
    public final RewardDialog owner;

    public AdCloseResultListener(RewardDialog rewardDialog) {
        this.owner = rewardDialog;
    }

    @Override
    public void onAdClosed(String str, int i2) {
        super.onAdClosed(str, i2);
        // Close code 1 reports result 1; any other code reports 0.
        if (i2 == 1) {
            RewardDialog.notifyResult(this.owner, 1);
        } else {
            RewardDialog.notifyResult(this.owner, 0);
        }
    }
}
