/*
 * Handles taps on gallery banner slides by looking up the tapped item in the shared BannerFactory
 * list, logging an analytics event, and then acting on the item's type. The index is the one
 * captured when the slide was bound, so the tap acts on whatever item the shared list holds at
 * that index.
 */
package app.home;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.env.NetworkUtils;
import app.dialog.PromoDialog;
import app.dialog.SubscribeDialog;
import app.media.util.AnalyticsLogger;
import app.share.ShareDialog;
import app.share.ShareTargetListener;

import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.item.BannerFactory;

/**
 * Acts on the tapped banner by its type: 2 shows a promotion dialog, 3 opens PlayArea, 4 opens the
 * URL, 5 shows the subscribe dialog and 6 shows sharing. Other types only log the tap.
 */
public final class BannerClickListener implements View.OnClickListener {
  /**
   * Adapter that bound the slide; its fragment supplies the context and activity for every action
   * below.
   */
  public final GalleryBannerAdapter adapter;
  public final int position;

  @Override
  public final void onClick(View view) {
    GalleryFragment fragment = adapter.fragment;
    BannerFactory.BannerItem item =
        (BannerFactory.BannerItem) BannerFactory.getInstance().getDatas().get(position);
    if (item != null) {
      fragment.getContext();
      // The event value joins the 1-based position and the item's banner value, e.g. position 0
      // with banner b gives "1:b".
      AnalyticsLogger.sendEventWithValue("banner_click", position + 1 + ":" + item.getBanner());
      switch (item.getType()) {
        case 1: {
          // The comparison result is unused; item banners take no action here.
          String itemId = item.getItemId();
          if (itemId != null) {
            itemId.equalsIgnoreCase("");
          }
          break;
        }
        case 2:
          new PromoDialog(fragment.getContext(), item.getItemId(), item.getUrl()).show();
          break;
        case 3: {
          fragment.requireContext();
          AnalyticsLogger.sendEventWithValue("pic_click", item.getItemId());
          // Ad switching is turned off before PlayArea opens with the item id in the itemId extra.
          AdRunEnvironment.setAdSwitchEnable(false);
          Intent intent = new Intent(fragment.getContext(), PlayArea.class);
          intent.putExtra("itemId", item.getItemId());
          // requireContext throws if the fragment is no longer attached.
          fragment.requireContext().startActivity(intent);
          break;
        }
        case 4: {
          Context context = fragment.getContext();
          String url = item.getUrl();
          // A detached fragment has no context, so the tap is dropped.
          if (context == null) {
            break;
          }
          // startActivity throws ActivityNotFoundException when no app handles the URL; it is
          // caught and only printed.
          try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        }
        case 5:
          new SubscribeDialog(fragment.getActivity()).show();
          break;
        case 6: {
          FragmentActivity activity = fragment.getActivity();
          NoopShareListener callback = new NoopShareListener(fragment);
          // Sets the shared NetworkUtils.appShare flag before the share dialog opens; the chooser
          // result goes to a listener that ignores it.
          NetworkUtils.appShare = true;
          new ShareDialog(activity, true, new ShareTargetListener(callback, activity)).show();
          break;
        }
        default:
          break;
      }
    }
  }

  public BannerClickListener(GalleryBannerAdapter adapter, int index) {
    this.adapter = adapter;
    this.position = index;
  }
}
