/*
 * Confirmation listener for the Completed screen. Confirming sets an OK result with an empty
 * intent and sends message 1009 to its handler. Cancelling does nothing.
 */
package app.play;

import android.app.Activity;
import android.content.Intent;

import com.telmevia.coloringbook.Completed;

import app.ui.callback.ActionListener;

public class RestartConfirmListener implements ActionListener {
  private final Completed completed;

  public RestartConfirmListener(Completed completed) {
    this.completed = completed;
  }

  @Override
  public void onConfirm() {
    // The result is set before the message is queued.
    completed.setResult(Activity.RESULT_OK, new Intent());
    completed.messageHandler.sendEmptyMessage(1009);
  }

  @Override
  public void onCancel() {
  }
}
