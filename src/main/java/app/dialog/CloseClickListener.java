package app.dialog;

import android.view.View;

/**
 * Dismisses the policy details dialog on click and keeps no other state.
 */
public class CloseClickListener implements View.OnClickListener {
	public final PolicyDetailsDialog dialog;

	public CloseClickListener( PolicyDetailsDialog paramPolicyDetailsDialog ) {
		this.dialog = paramPolicyDetailsDialog;
	}

	public void onClick( View paramView ) {
		this.dialog.dismiss();
	}
}
