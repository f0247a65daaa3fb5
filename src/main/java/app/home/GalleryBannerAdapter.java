/*
 * Binds each banner slide by building the image URL from the item's banner name, loading it with
 * Glide into the holder's image view with a placeholder and error drawable, and attaching a click
 * listener for the slide's position. Nothing is bound when the item is null or the fragment has no
 * activity.
 */
package app.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telmevia.coloringbook.item.BannerFactory;
import com.calvofen.config.RequestClient;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import ive.kpop.coloring.paint.by.number.R;

import java.util.List;

public class GalleryBannerAdapter extends BannerImageAdapter {
  public final GalleryFragment fragment;

  public GalleryBannerAdapter(GalleryFragment fragment, List list) {
    super(list);
    this.fragment = fragment;
  }

  @Override
  public void onBindView(Object itemView, Object item, int position, int size) {
    BannerImageHolder holder = (BannerImageHolder) itemView;
    BannerFactory.BannerItem bannerItem = (BannerFactory.BannerItem) item;
    try {
      if (bannerItem != null && fragment.getActivity() != null) {
        String path = "images/" + bannerItem.getBanner();
        // The URL is the configured host plus a fixed path, joined with images/ and the banner
        // value.
        String url = RequestClient.join(RequestClient.host("https://cdn.example") + "/op_dev/117", path);
        ImageView imageView = holder.imageView;
        if (imageView != null) {
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        Glide.with(holder.itemView).load(url).placeholder(R.drawable.fj).error(R.drawable
            .fj).into(holder.imageView);
        // Each bind sets a new listener, so a recycled holder acts for the position it now shows.
        holder.itemView.setOnClickListener(new BannerClickListener(this, position));
      }
    } catch (Exception e) {
      // Any binding error is printed and not rethrown.
      e.printStackTrace();
    }
  }
}
