package app.home;

import android.view.View;

/**
 * Closes the given prompt dialog on any click of the view.
 */
public final class DismissClickListener implements View.OnClickListener {
  public final PromptDialog dialog;

  public DismissClickListener(PromptDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }
}
