/*
 * Dismisses the given subscribe dialog on click, which also unregisters it from the event bus.
 */
package app.dialog;

import android.view.View;

public class SubscribeCloseListener implements View.OnClickListener {

	public final SubscribeDialog dialog;

	public SubscribeCloseListener( SubscribeDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick( View v ) {
		dialog.dismiss();

	}

}
