/*
 * animateChange queues each cross-fade in waitingChanges after placing the new view over the old
 * one at zero alpha. RecyclerView then calls runPendingAnimations, which drains the queue into
 * animateChangeImpl. That method starts one view animation per holder and records each holder in
 * runningChanges until its listener finishes it. endAnimation and endAnimations cut changes short,
 * whether still queued or running. isRunning stays true while either list holds anything.
 */
package app.recycler.anim;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator that cross-fades a changed item: the old holder fades out while the new one fades
 * in (OldChangeAnimListener / NewChangeAnimListener end each half). Adds, removes and moves are
 * not animated and finish at once.
 */
public class CustomItemAnimator extends SimpleItemAnimator {
  /**
   * Set once by resetAnimation from a fresh ValueAnimator and shared by every instance, so a reset
   * view animator gets the platform's default interpolator back.
   */
  private static TimeInterpolator defaultInterpolator;

  /** Changes waiting for runPendingAnimations. */
  public final List<ChangeInfo> waitingChanges = new ArrayList<>();
  /** Holders whose change animation is running; each listener removes its own at the end. */
  public final List<RecyclerView.ViewHolder> runningChanges = new ArrayList<>();

  /**
   * from and to are the holder's positions before and after layout. endWaitingChange sets a side
   * to null once it has ended, and endAnimation drops the record only when both sides are null.
   */
  public static class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
        int fromX, int fromY, int toX, int toY) {
      this.oldHolder = oldHolder;
      this.newHolder = newHolder;
      this.fromX = fromX;
      this.fromY = fromY;
      this.toX = toX;
      this.toY = toY;
    }
  }

  /** A ViewPropertyAnimatorListener with empty methods. */
  public static class AnimListener implements ViewPropertyAnimatorListener {
    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
  }

  /**
   * Removes, adds and moves finish at once. Returning false tells RecyclerView that nothing was
   * queued for runPendingAnimations.
   */
  @Override
  public boolean animateRemove(RecyclerView.ViewHolder holder) {
    dispatchRemoveFinished(holder);
    return false;
  }

  @Override
  public boolean animateAdd(RecyclerView.ViewHolder holder) {
    dispatchAddFinished(holder);
    return false;
  }

  @Override
  public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    dispatchMoveFinished(holder);
    return false;
  }

  @Override
  public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
      int fromX, int fromY, int toX, int toY) {
    // The same holder on both sides is a rebind in place, so it is handled as a move and finishes
    // without a cross-fade.
    if (oldHolder == newHolder) {
      return animateMove(oldHolder, fromX, fromY, toX, toY);
    }
    View oldView = oldHolder.itemView;
    // resetAnimation ends any running animation, which can snap translation and alpha. The values
    // are saved first and then restored, so the fade starts from where the old view is now.
    float prevTranslationX = oldView.getTranslationX();
    float prevTranslationY = oldView.getTranslationY();
    float prevAlpha = oldView.getAlpha();
    resetAnimation(oldHolder);
    oldView.setTranslationX(prevTranslationX);
    oldView.setTranslationY(prevTranslationY);
    oldView.setAlpha(prevAlpha);
    if (newHolder != null) {
      resetAnimation(newHolder);
      // Places the new view where the old one shows now. With fromX 0, toX 100 and
      // prevTranslationX 10 it starts at -90 and later slides the remaining 90 to 0.
      newHolder.itemView.setTranslationX(-(int) (toX - fromX - prevTranslationX));
      newHolder.itemView.setTranslationY(-(int) (toY - fromY - prevTranslationY));
      newHolder.itemView.setAlpha(0f);
    }
    // Returning true asks RecyclerView to call runPendingAnimations, where the queued change
    // starts.
    waitingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
    return true;
  }

  @Override
  public void runPendingAnimations() {
    // The queue is copied and cleared first, so after this pass waitingChanges holds only changes
    // queued later.
    List<ChangeInfo> changes = new ArrayList<>(waitingChanges);
    waitingChanges.clear();
    for (ChangeInfo changeInfo : changes) {
      animateChangeImpl(changeInfo);
    }
  }

  public void animateChangeImpl(ChangeInfo changeInfo) {
    RecyclerView.ViewHolder holder = changeInfo.oldHolder;
    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
    if (holder != null) {
      // The old view moves by the layout delta toward the new position while fading to zero.
      ViewPropertyAnimatorCompat oldAnimation = ViewCompat.animate(holder.itemView).setDuration(getChangeDuration());
      // The holder is added before the start, so isRunning stays true until its listener takes it
      // out.
      runningChanges.add(holder);
      oldAnimation.translationX(changeInfo.toX - changeInfo.fromX);
      oldAnimation.translationY(changeInfo.toY - changeInfo.fromY);
      oldAnimation.alpha(0f).setListener(new OldChangeAnimListener(this, changeInfo, oldAnimation, holder)).start();
    }
    if (newHolder != null) {
      View newView = newHolder.itemView;
      ViewPropertyAnimatorCompat newAnimation = ViewCompat.animate(newView);
      runningChanges.add(newHolder);
      // The new view slides from its offset back to zero and fades in. Its listener gets the view
      // so it can finish this half.
      newAnimation.translationX(0f).translationY(0f).setDuration(getChangeDuration()).alpha(1f)
          .setListener(new NewChangeAnimListener(this, changeInfo, newAnimation, newHolder, newView)).start();
    }
  }

  /** Puts the holder's view back in its resting state, ending any animation on it. */
  public void resetAnimation(RecyclerView.ViewHolder holder) {
    if (defaultInterpolator == null) {
      defaultInterpolator = new ValueAnimator().getInterpolator();
    }
    // Clears any interpolator that earlier animations left on the view's animator before the
    // animation is ended.
    holder.itemView.animate().setInterpolator(defaultInterpolator);
    endAnimation(holder);
  }

  @Override
  public void endAnimation(RecyclerView.ViewHolder item) {
    // A running change ends through its listener, which the cancel calls.
    ViewCompat.animate(item.itemView).cancel();
    // Walks backward so that remove(i) does not shift entries not yet visited.
    for (int i = waitingChanges.size() - 1; i >= 0; i--) {
      ChangeInfo changeInfo = waitingChanges.get(i);
      endWaitingChange(changeInfo, item);
      // A change keeps waiting while one of its sides still holds a holder.
      if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
        waitingChanges.remove(i);
      }
    }
    dispatchFinishedWhenDone();
  }

  /**
   * Ends one side of a change that never started: it restores full alpha and zero translation,
   * then dispatches with oldItem true for the old holder. A holder on neither side is ignored.
   */
  private void endWaitingChange(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
    boolean oldItem;
    if (changeInfo.newHolder == item) {
      changeInfo.newHolder = null;
      oldItem = false;
    } else if (changeInfo.oldHolder == item) {
      changeInfo.oldHolder = null;
      oldItem = true;
    } else {
      return;
    }
    item.itemView.setAlpha(1f);
    item.itemView.setTranslationX(0f);
    item.itemView.setTranslationY(0f);
    dispatchChangeFinished(item, oldItem);
  }

  @Override
  public void endAnimations() {
    // Iterates over a copy because endWaitingChange sets sides to null. The list is cleared
    // afterwards.
    for (ChangeInfo changeInfo : new ArrayList<>(waitingChanges)) {
      if (changeInfo.oldHolder != null) {
        endWaitingChange(changeInfo, changeInfo.oldHolder);
      }
      if (changeInfo.newHolder != null) {
        endWaitingChange(changeInfo, changeInfo.newHolder);
      }
    }
    waitingChanges.clear();
    // Iterates over a copy because a cancel runs the listener, which takes the holder out of
    // runningChanges.
    for (RecyclerView.ViewHolder holder : new ArrayList<>(runningChanges)) {
      ViewCompat.animate(holder.itemView).cancel();
    }
    dispatchAnimationsFinished();
  }

  @Override
  public boolean isRunning() {
    // Both lists must be empty before dispatchFinishedWhenDone reports completion.
    return !waitingChanges.isEmpty() || !runningChanges.isEmpty();
  }

  /** Tells RecyclerView that all animations are done once none is waiting or running. */
  public void dispatchFinishedWhenDone() {
    if (!isRunning()) {
      dispatchAnimationsFinished();
    }
  }
}
