package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.media.util.ArtFileNamer;

import java.io.File;

/**
 * Shares a finished picture's saved image (Completed and ArtSaveDialog). The handler gets 1002
 * once the share chooser is opened, or -1002 with the error text in obj.
 */
public class ShareTask {
    public Activity activity;
    public String itemId;
    public Handler handler;
    public boolean watermarkEnabled;

    public void start() {
        try {
            String path = ArtFileNamer.getJpgPath(itemId);
            // Gives the bare file name. Example: /a/b/x.jpg gives x.jpg, and a path with no slash
            // gives the whole path.
            String filename = path.substring(path.lastIndexOf("/") + 1);
            // the newest gallery copy (a later save may have a prefixed name), else the plain file
            Uri uri = ArtFileNamer.findMediaUri(activity, false, "%" + filename);
            if (uri == null) {
                // The image is written only when the file is missing; after that, its gallery
                // entry is looked up again.
                if (!new File(path).exists()) {
                    ArtFileNamer.saveImage(activity, path, itemId, watermarkEnabled);
                    uri = ArtFileNamer.findMediaUri(activity, false, "%" + filename);
                }
                if (uri == null && new File(path).exists()) {
                    // Falls back to a file uri when no gallery entry was found.
                    uri = Uri.fromFile(new File(path));
                }
            }
            if (uri == null) {
                // Caught below and sent as -1002 with this text.
                throw new IllegalStateException("no saved image for " + itemId);
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, null));
            if (handler != null) {
                // 1002 means the chooser opened, not that anything was shared.
                handler.sendEmptyMessage(1002);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = -1002;
                // obj may be null when the exception has no message.
                msg.obj = e.getMessage();
                handler.sendMessage(msg);
            }
        }
    }

    /** Told whether a share target was picked. */
    public interface ShareChooserListener {
        void onChosen(boolean chosen);
    }
}
