package app.data.loader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import app.ads.util.AppUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of an image loaded from a url: a failure is reported with the url. It returns
 * false either way, so Glide still shows the error or loaded image.
 */
public class UrlImageListener implements RequestListener<Bitmap> {
    public final String url;
    public final Context context;

    public UrlImageListener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Reported with the url given at construction, not Glide's model. e may be null.
        AppUtils.reportCoverFailure(e, url, context);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning true would stop Glide putting the bitmap into its target.
        return false;
    }
}
