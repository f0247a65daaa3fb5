/*
 * Tracks the animation of the old holder in an item change for CustomItemAnimator. It mirrors the
 * new-holder listener, passing true to mark the old item and zeroing the translation of the view
 * handed to the callback. On end it also removes the holder from runningChanges and asks the
 * dispatcher to finish when no animations remain.
 */
package app.recycler.anim;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class OldChangeAnimListener extends CustomItemAnimator.AnimListener {
  public final CustomItemAnimator dispatcher;
  public final CustomItemAnimator.ChangeInfo changeInfo;
  public final ViewPropertyAnimatorCompat viewAnimator;
  public final RecyclerView.ViewHolder oldHolder;

  public OldChangeAnimListener(CustomItemAnimator dispatcher, CustomItemAnimator.ChangeInfo changeInfo,
      ViewPropertyAnimatorCompat viewAnimator, RecyclerView.ViewHolder oldHolder) {
    this.dispatcher = dispatcher;
    this.changeInfo = changeInfo;
    this.viewAnimator = viewAnimator;
    this.oldHolder = oldHolder;
  }

  @Override
  public void onAnimationEnd(View view) {
    // Clearing the listener first keeps later animations on the same view from calling back into
    // this one.
    viewAnimator.setListener(null);
    dispatcher.resetAnimation(oldHolder);
    ViewCompat.setTranslationX(view, 0f);
    ViewCompat.setTranslationY(view, 0f);
    dispatcher.dispatchChangeFinished(changeInfo.oldHolder, true);
    dispatcher.runningChanges.remove(changeInfo.oldHolder);
    dispatcher.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(View view) {
    dispatcher.dispatchChangeStarting(changeInfo.oldHolder, true);
  }
}
