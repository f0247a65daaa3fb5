/*
 * Item animator whose reset puts a holder's view back to full opacity and leaves its other view
 * properties untouched.
 */
package app.recycler.anim;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class AlphaResetAnimator extends CustomItemAnimator {
  @Override
  public void resetAnimation(RecyclerView.ViewHolder holder) {
    ViewCompat.setAlpha(holder.itemView, 1f);
  }
}
