/*
 * Share chooser listener that ignores both its fragment argument and the result.
 */
package app.home;

import app.share.ShareTask;

public class NoopShareListener implements ShareTask.ShareChooserListener {
  public NoopShareListener(GalleryFragment frag) {
  }

  @Override
  public void onChosen(boolean success) {
  }
}
