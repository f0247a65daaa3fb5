package app.data.loader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.ads.util.AppUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of a cover read from the app's assets: a failure is reported with its uri. It
 * returns false either way, so Glide still shows the error or loaded image.
 */
public class UriImageListener implements RequestListener<Drawable> {
    public final Uri uri;
    public final Activity activity;

    public UriImageListener(Uri uri, Activity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Reported under the uri's string form and the activity given at construction. e may be
        // null.
        AppUtils.reportCoverFailure(e, uri.toString(), activity);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning true would leave setting the image to this listener, which does nothing with
        // it.
        return false;
    }
}
