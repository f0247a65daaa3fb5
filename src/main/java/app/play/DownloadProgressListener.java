/*
 * Relays file download events to the play screen's handler as messages. Progress goes out as 5001,
 * an error as 5002, and completion as 5003 one second later. pending, paused and warn do nothing,
 * and every relay is skipped while the handler is null.
 */
package app.play;

import android.os.Message;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.telmevia.coloringbook.PlayArea;

public class DownloadProgressListener extends FileDownloadListener {
  private final PlayArea playArea;

  public DownloadProgressListener(PlayArea playArea) {
    this.playArea = playArea;
  }

  @Override
  public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

  }

  @Override
  public void error(BaseDownloadTask task, Throwable throwable) {
    if (playArea.handler == null) {
      return;
    }
    playArea.handler.sendEmptyMessage(5002);
  }

  @Override
  public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

  }

  @Override
  public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    // Progress below 1 percent sends nothing.
    double progress = soFarBytes * 1.0 / totalBytes * 100;
    if (progress < 1) {
      return;
    }

    if (playArea.handler == null) {
      return;
    }
    Message message = Message.obtain();
    message.what = 5001;
    // The download fills half the bar, so 60 percent is sent as arg1 30. The cast comes before the
    // division, so 59.9 becomes 59 and then 29.
    message.arg1 = (int) progress / 2;
    playArea.handler.sendMessage(message);
  }

  @Override
  public void completed(BaseDownloadTask task) {
    if (playArea.handler == null) {
      return;
    }
    // The one-second delay comes before the handler sees the completion.
    playArea.handler.sendEmptyMessageDelayed(5003, 1000L);
  }

  @Override
  public void warn(BaseDownloadTask task) {

  }
}
