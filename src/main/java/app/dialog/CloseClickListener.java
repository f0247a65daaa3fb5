/*
 * Dismisses the given policy details dialog when the view it listens to is clicked.
 */
package app.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
	public final PolicyDetailsDialog dialog;

	public CloseClickListener( PolicyDetailsDialog policyDetailsDialog ) {
		this.dialog = policyDetailsDialog;
	}

	public void onClick( View view ) {
		this.dialog.dismiss();
	}
}
