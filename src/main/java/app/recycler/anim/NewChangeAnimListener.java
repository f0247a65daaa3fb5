/*
 * Tracks the animation of the new holder in an item change for CustomItemAnimator. On start it
 * reports the change as starting. On end it detaches itself, resets the holder through the
 * dispatcher, zeroes the stored view's translation, reports the change as finished, drops the
 * holder from runningChanges and lets the dispatcher finish once nothing else runs.
 */
package app.recycler.anim;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NewChangeAnimListener extends CustomItemAnimator.AnimListener {
  public final CustomItemAnimator dispatcher;
  public final CustomItemAnimator.ChangeInfo changeInfo;
  public final ViewPropertyAnimatorCompat viewAnimator;
  public final RecyclerView.ViewHolder newHolder;
  public final View view;

  public NewChangeAnimListener(CustomItemAnimator dispatcher, CustomItemAnimator.ChangeInfo changeInfo,
      ViewPropertyAnimatorCompat viewAnimator, RecyclerView.ViewHolder newHolder,
      View view) {
    this.dispatcher = dispatcher;
    this.changeInfo = changeInfo;
    this.viewAnimator = viewAnimator;
    this.newHolder = newHolder;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(View view) {
    // Clearing the listener first keeps later animations on the same view from calling back into
    // this one.
    viewAnimator.setListener(null);
    dispatcher.resetAnimation(newHolder);
    ViewCompat.setTranslationX(this.view, 0f);
    ViewCompat.setTranslationY(this.view, 0f);
    // Passes false for the new holder, where OldChangeAnimListener passes true for the old one.
    dispatcher.dispatchChangeFinished(changeInfo.newHolder, false);
    dispatcher.runningChanges.remove(changeInfo.newHolder);
    dispatcher.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(View view) {
    dispatcher.dispatchChangeStarting(changeInfo.newHolder, false);
  }
}
