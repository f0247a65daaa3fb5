package app.home;

import app.share.ShareTask;

/**
 * Share chooser listener that ignores the result. The fragment argument is not kept.
 */
public class NoopDialogCallback implements ShareTask.ShareChooserListener {
  public NoopDialogCallback(GalleryFragment frag) {
  }

  @Override
  public void onChosen(boolean success) {
  }
}
