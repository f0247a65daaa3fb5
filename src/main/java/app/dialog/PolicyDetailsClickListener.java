/*
 * Click handler that opens a fresh PolicyDetailsDialog on the policy dialog's activity for each
 * click. The new dialog can be closed with back, and the policy dialog stays showing.
 */
package app.dialog;

import android.view.View;

public class PolicyDetailsClickListener implements View.OnClickListener {
    public final PolicyDialog dialog;

    public PolicyDetailsClickListener(PolicyDialog policyDialog) {
        this.dialog = policyDialog;
    }

    @Override
    public void onClick(View view) {
        PolicyDetailsDialog policyDetailsDialog = new PolicyDetailsDialog(this.dialog.activity);
        policyDetailsDialog.setCancelable(true);
        policyDetailsDialog.show();
    }
}
