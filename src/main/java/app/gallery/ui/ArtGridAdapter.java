/*
 * Feeds a RecyclerView grid of square picture cells and routes a tap on a cell to the coloring
 * screen. Each CommonData in items is bound either as a cover cell (tag 3) or as an art cell. An
 * art cell shows the saved PNG with progress when both the file and a MyArt record exist, and
 * otherwise shows a bundled or remote cover. Taps reach itemClickListener, which reads the
 * CommonData stored as the view's tag. A record's status then chooses between opening PlayArea and
 * showing a confirm dialog. Video items without a record pass through watchVideoDialog and
 * VideoUnlockCallback before openPlayArea; fromThemes and bonus are shared by binding, URL choice
 * and the launch intent.
 */
package app.gallery.ui;

import android.app.Activity;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.ads.AdUnitIds;
import app.env.NetworkUtils;
import app.data.loader.UriImageListener;
import app.dialog.VideoWatermarkDialog;
import app.media.util.AnalyticsLogger;
import app.media.util.PrefsHelper;
import app.shop.AdManager;
import app.ui.callback.DeleteListener;
import app.util.TextBuilder;

import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.item.BannerFactory;
import com.telmevia.coloringbook.item.CommonData;
import com.telmevia.coloringbook.orm.MyArt;
import com.calvofen.config.RequestClient;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.ads.util.AppUtils;

/**
 * Grid adapter that displays artwork covers and opens the chosen item for coloring.
 */
public class ArtGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Handles taps on an art cell's cover image; the view's tag must be the CommonData set in
    * onBindViewHolder, so the cast fails for any other view this listener is attached to.
    */
   public final View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
         if(!AnalyticsLogger.isFastClick()) {
            CommonData data = (CommonData)view.getTag();
            String itemId = data.getItemId();
            String flag = data.getFlag();
            // With a stored record the status alone decides the action; a status other than the
            // three checked falls through every branch and the tap does nothing.
            MyArt art = AppUtils.findArtByItemId(itemId);
            if(art != null) {
               if(art.getStatus().equalsIgnoreCase("loaded_data")) {
                  AnalyticsLogger.sendEventWithValue("pic_click", itemId);
                  // The outdated check runs before openPlayArea, so any files deleteArtFiles
                  // removes are already gone when the play screen is started.
                  ArtGridAdapter.this.refreshIfOutdated(AppUtils.findArtByItemId(itemId), art.getItemId());
                  ArtGridAdapter.openPlayArea(ArtGridAdapter.this, art.getItemId(), flag, false);
                  return;
               }

               if(art.getStatus().equalsIgnoreCase("inprogress")) {
                  // Unfinished and finished records reach the same confirm dialog, differing only
                  // in the boolean; deleteListener rebinds the grid when the dialog reports a
                  // deletion.
                  AnalyticsLogger.showConfirmDialog(ArtGridAdapter.this.activity, art.getItemId(), false, ArtGridAdapter.this.deleteListener);
                  return;
               }

               if(art.getStatus().equalsIgnoreCase("completed")) {
                  AnalyticsLogger.showConfirmDialog(ArtGridAdapter.this.activity, art.getItemId(), true, ArtGridAdapter.this.deleteListener);
                  return;
               }
            } else {
               // No record yet: the click is logged and the item opens as a normal start unless
               // the video gate below takes over.
               AnalyticsLogger.sendEventWithValue("pic_click", itemId);
               String xtag = data.getXtag();
               // Video items without a record are gated. They open directly only if the id occurs
               // in the stored "sp:watch:video" string (a substring test) or isPreLaunch returns true.
               if(xtag != null && xtag.contains("video")) {
                  String watched = PrefsHelper.getString(ArtGridAdapter.this.activity, "sp:watch:video");
                  boolean notWatched;
                  if(watched == null) {
                     notWatched = true;
                  } else {
                     notWatched = !watched.contains(itemId);
                  }

                  // Example: with the stored string "a1,b2" and itemId "b2" the item counts as
                  // watched and opens directly; a null string counts as not watched, so the dialog
                  // is shown and the item opens only through VideoUnlockCallback.
                  if(notWatched && !AppUtils.isPreLaunch(ArtGridAdapter.this.activity)) {
                     AnalyticsLogger.sendEventWithValue("pic_video_click", AdUnitIds.rewardPlacement);
                     ArtGridAdapter.this.watchVideoDialog(itemId, flag);
                     return;
                  }
               }

               ArtGridAdapter.openPlayArea(ArtGridAdapter.this, itemId, flag, false);
            }
         }

      }
   };
   /**
    * Host activity used for preferences, dialogs and image loading, and the launcher whose result
    * callback receives request code 1111 from openPlayArea.
    */
   public final Activity activity;
   /**
    * Width and height in pixels written into every cell's layout params by both view holders, so
    * all cells are square.
    */
   public final int coverSize;
   /**
    * Passed to the confirm dialog; on deletion it rebinds every cell, so each re-reads its MyArt
    * record and PNG file.
    */
   public DeleteListener deleteListener = new DeleteListener() {
      @Override
      public void onDelete() {
         ArtGridAdapter.this.notifyDataSetChanged();
      }
   };
   /**
    * Selects the themes CDN in loadRemoteCover and is sent to PlayArea as the K_FROM_THEMES extra.
    */
   public boolean fromThemes = false;
   /**
    * Shows the bonus badge on every art cell and adds the bonus extra to the launch intent.
    */
   public boolean bonus = false;
   /**
    * Backing list for the grid, filled by updateItems, which may leave completed pictures out.
    */
   public final List<CommonData> items = new ArrayList<>();

   public ArtGridAdapter(Activity activity, int size) {
      this.activity = activity;
      this.coverSize = size;
   }

   /**
    * Calls deleteArtFiles for an unfinished item whose app and picture versions are listed in the update config.
    */
   private void refreshIfOutdated(MyArt art, String itemId) {
      // Nothing happens when there is no record, the record is completed, or the picture version
      // or the configured app version is null or empty.
      if(art != null && !art.getStatus().equalsIgnoreCase("completed") && art.getPic_version() != null && !art.getPic_version().equalsIgnoreCase("") && BannerFactory.getInstance().getUpdateAppVersion() != null && !BannerFactory.getInstance().getUpdateAppVersion().equalsIgnoreCase("")) {
         Activity activity = this.activity;
         boolean outdated;
         // Both tests are substring tests on the configured strings, e.g. a current app version
         // "2.1" matches a configured "2.1,2.3", and the picture version must match in the same
         // way for the files to be deleted.
         if(BannerFactory.getInstance().getUpdateAppVersion().contains(AnalyticsLogger.getVersionName(activity)) && BannerFactory.getInstance().getUpdatePicVersion().contains(art.getPic_version())) {
            outdated = true;
         } else {
            outdated = false;
         }

         if(outdated) {
            AnalyticsLogger.deleteArtFiles(this.activity, itemId);
         }
      }

   }

   /**
    * Static so that VideoUnlockCallback can call it with the adapter after an ad closes. It calls
    * canShowInterstitial for the play placement and turns the ad switch off before launching.
    * fromVideo only changes the src extra from src_normal to src_ad_video, and the result returns
    * to the activity with request code 1111.
    */
   public static void openPlayArea(ArtGridAdapter adapter, String itemId, String flag, boolean fromVideo) {
      AdManager.canShowInterstitial(AdUnitIds.playPlacement, adapter.activity);
      AdRunEnvironment.setAdSwitchEnable(false);
      Intent intent = new Intent(adapter.activity, PlayArea.class);
      String src;
      if(fromVideo) {
         src = "src_ad_video";
      } else {
         src = "src_normal";
      }

      intent.putExtra("src", src);
      intent.putExtra("g_flag", flag);
      if(adapter.bonus) {
         intent.putExtra("bonus", true);
      }

      intent.putExtra("K_FROM_THEMES", adapter.fromThemes);
      intent.putExtra("itemId", itemId);
      adapter.activity.startActivityForResult(intent, 1111);
   }

   /**
    * Shows the video watermark dialog; its confirm action is a VideoUnlockCallback carrying the
    * item id and flag. Any exception while building or showing it is printed and the tap then has
    * no effect.
    */
   private void watchVideoDialog(final String itemId, final String flag) {
      try {
         Activity activity = this.activity;
         VideoWatermarkDialog dialog = new VideoWatermarkDialog(activity, "");
         dialog.listener = new VideoUnlockCallback(ArtGridAdapter.this, itemId, flag);
         dialog.show();
      } catch (Exception exc) {
         exc.printStackTrace();
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Tag 3 maps to view type 0 (cover cell) and every other tag to type 1 (art cell), matching
      // the layout choice in onCreateViewHolder.
      return this.items.get(position).getTag() == 3?0:1;
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if(this.getItemViewType(position) != 1) {
         CoverViewHolder coverHolder = (CoverViewHolder)holder;
         // The cover view is looked up on every bind rather than in the constructor, so it stays
         // null until the holder is first bound.
         coverHolder.cover = coverHolder.root.findViewById(R.id.a2o);
         CommonData data = this.items.get(position);
         String itemId = data.getItemId();
         String url = RequestClient.join(RequestClient.trackerUrl, itemId, "cover.jpg");
         Activity activity = this.activity;
         View root = coverHolder.root;
         AppUtils.loadImage(activity, root, data.getItemId(), url, coverHolder.cover, null);
         // Cover cells get their own click handler on the root, not itemClickListener.
         coverHolder.root.setOnClickListener(new PromoClickListener(coverHolder, data));
      } else {
         ArtViewHolder artHolder = (ArtViewHolder)holder;
         CommonData data = this.items.get(position);
         String itemId = data.getItemId();
         String xtag = data.getXtag();
         // Every state overlay is hidden first because a recycled holder may still show them from
         // an earlier item.
         artHolder.overlay.setVisibility(View.GONE);
         artHolder.doneIcon.setVisibility(View.GONE);
         artHolder.videoIcon.setVisibility(View.GONE);
         artHolder.hardLabel.setVisibility(View.GONE);
         if(data.getTag() == 3) {
            String url = RequestClient.join(RequestClient.host("https://cdn.example") + "/op_dev/117", itemId);
            Activity activity = this.activity;
            View root = artHolder.root;
            AppUtils.loadImage(activity, root, itemId, url, artHolder.coverImage, null);
         } else {
            // The saved PNG decides the path. With the file and a MyArt record the cell shows that
            // file with its progress. Otherwise it falls back to the bundled asset cover when src
            // is 1, and to the remote cover for any other src.
            String path = AppUtils.getPngPath(this.activity, itemId);
            if(TextBuilder.fileExists(path)) {
               MyArt art = AppUtils.findArtByItemId(itemId);
               if(art == null) {
                  if(data.getSrc() == 1) {
                     artHolder.loadAssetCover(itemId);
                  } else {
                     artHolder.loadRemoteCover(itemId);
                  }
               } else {
                  artHolder.videoIcon.setVisibility(View.GONE);
                  artHolder.overlay.setVisibility(View.VISIBLE);
                  RequestBuilder<Drawable> request = Glide.with(artHolder.root).asDrawable();
                  request = request.load(path);
                  // Memory and disk caching are both off so that a PNG rewritten at the same path
                  // is reloaded instead of being served from Glide's cache.
                  RequestBuilder<Drawable> cachedRequest = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                  cachedRequest = cachedRequest.transform(new RoundedCorners(15));
                  cachedRequest.into(artHolder.coverImage);
                  if(art.getStatus().equalsIgnoreCase("completed")) {
                     artHolder.doneIcon.setVisibility(View.VISIBLE);
                     artHolder.percentText.setVisibility(View.GONE);
                  } else {
                     artHolder.doneIcon.setVisibility(View.GONE);
                     artHolder.percentText.setVisibility(View.VISIBLE);
                     // The percent is written only when above zero, e.g. 42 becomes "42%"; zero
                     // clears the text a recycled cell may still show.
                     if(art.getPercent() > 0) {
                        StringBuilder percentBuilder = new StringBuilder();
                        percentBuilder.append(art.getPercent());
                        percentBuilder.append("%");
                        artHolder.percentText.setText(percentBuilder.toString());
                     } else {
                        artHolder.percentText.setText("");
                     }
                  }
               }
            } else if(data.getSrc() == 1) {
               artHolder.loadAssetCover(itemId);
            } else {
               artHolder.loadRemoteCover(itemId);
            }
         }

         // A null message hides the message view, so a recycled cell never keeps an older message.
         if(data.getMsg() != null) {
            artHolder.messageText.setVisibility(View.VISIBLE);
            artHolder.messageText.setText(data.getMsg());
         } else {
            artHolder.messageText.setVisibility(View.GONE);
         }

         // itemClickListener reads this CommonData tag, so it must be set on each bind before a
         // tap can arrive.
         artHolder.coverImage.setTag(data);
         ImageView bonusBadge = artHolder.bonusBadge;
         int badgeVisibility;
         if(this.bonus) {
            badgeVisibility = View.VISIBLE;
         } else {
            badgeVisibility = View.GONE;
         }

         bonusBadge.setVisibility(badgeVisibility);
         // Tag 1 shows the new label, tag 2 the hot label, and any other tag hides the label.
         int tag = data.getTag();
         if(tag != 1) {
            if(tag != 2) {
               artHolder.tagLabel.setVisibility(View.GONE);
            } else {
               artHolder.tagLabel.setVisibility(View.VISIBLE);
               artHolder.tagLabel.setBackgroundResource(R.drawable.tag_hot);
            }
         } else {
            artHolder.tagLabel.setVisibility(View.VISIBLE);
            artHolder.tagLabel.setBackgroundResource(R.drawable.tag_new);
         }

         // The video icon uses the same watched-string and isPreLaunch test as the gate in
         // itemClickListener.
         if(xtag != null) {
            if(xtag.contains("video")) {
               String watched = PrefsHelper.getString(this.activity, "sp:watch:video");
               boolean notWatched;
               if(watched == null) {
                  notWatched = true;
               } else {
                  notWatched = !watched.contains(itemId);
               }

               if(notWatched && !AppUtils.isPreLaunch(this.activity)) {
                  artHolder.videoIcon.setVisibility(View.VISIBLE);
               } else {
                  artHolder.videoIcon.setVisibility(View.GONE);
               }
            } else {
               artHolder.videoIcon.setVisibility(View.GONE);
            }

            // The hard label is its own substring test, independent of the video check, so one
            // xtag can show both markers.
            if(xtag.contains("hard")) {
               artHolder.hardLabel.setVisibility(View.VISIBLE);
            } else {
               artHolder.hardLabel.setVisibility(View.GONE);
            }
         } else {
            artHolder.videoIcon.setVisibility(View.GONE);
            artHolder.hardLabel.setVisibility(View.GONE);
         }

         // Taps are taken on the cover image, not on the cell root as in cover cells.
         artHolder.coverImage.setOnClickListener(this.itemClickListener);
      }
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // View type 1 inflates the art layout; any other type (0) inflates the cover layout.
      if(viewType == 1) {
         holder = new ArtViewHolder(TextBuilder.inflate(parent, R.layout.gf, parent, false));
      } else {
         holder = new CoverViewHolder(TextBuilder.inflate(parent, R.layout.gb, parent, false));
      }

      return holder;
   }

   @Override
   public long getItemId(int position) {
      // The id is the position, so an id follows the slot, not the item, after updateItems.
      return position;
   }

   /**
    * Replaces the list. When the p_hide_colored_open preference is true, items whose record is
    * completed are left out and items without a record are kept, e.g. three items with one
    * completed give two. No notify method is called here.
    */
   public void updateItems(List<CommonData> items) {
      this.items.clear();
      if(PrefsHelper.getBoolean(this.activity, "p_hide_colored_open", false)) {
         Iterator<CommonData> iterator = items.iterator();

         // The nested loops end only through the return once the iterator runs out.
         while(true) {
            while(true) {
               if(!iterator.hasNext()) {
                  return;
               }

               CommonData data = iterator.next();
               MyArt art = AppUtils.findArtByItemId(data.getItemId());
               if(art == null || !art.getStatus().equalsIgnoreCase("completed")) {
                  this.items.add(data);
               }
            }
         }
      } else {
         this.items.addAll(items);
      }
   }

   /**
    * Holds the views of one art cell, sized to a coverSize square at creation, and loads covers
    * for cells that show no saved PNG.
    */
   public class ArtViewHolder extends RecyclerView.ViewHolder {
      public final ImageView bonusBadge;
      public final ImageView coverImage;
      public final ImageView doneIcon;
      public final TextView hardLabel;
      public final TextView messageText;
      public final RelativeLayout overlay;
      public final TextView percentText;
      public final View root;
      public final TextView tagLabel;
      public final ImageView videoIcon;

      public ArtViewHolder(@NonNull View itemView) {
         super(itemView);
         this.root = itemView;
         // The params are changed in place, so the cell takes the square size when it is first
         // laid out.
         ViewGroup.LayoutParams params = itemView.getLayoutParams();
         params.width = ArtGridAdapter.this.coverSize;
         params.height = ArtGridAdapter.this.coverSize;
         this.coverImage = itemView.findViewById(R.id.kb);
         this.bonusBadge = itemView.findViewById(R.id.kd);
         this.overlay = itemView.findViewById(R.id.v3);
         this.doneIcon = itemView.findViewById(R.id.v4);
         this.videoIcon = itemView.findViewById(R.id.k_);
         this.hardLabel = itemView.findViewById(R.id.ka);
         this.tagLabel = itemView.findViewById(R.id.kc);
         this.percentText = itemView.findViewById(R.id.v5);
         this.messageText = itemView.findViewById(R.id.tz);
      }

      /**
       * Loads items/<id>/cover.jpg from the app's assets through Glide with full disk caching and
       * a placeholder while loading. The image gets rounded corners of NetworkUtils.cornerRadius
       * and cover_error on failure, and UriImageListener receives the request's callbacks.
       */
      public final void loadAssetCover(String itemId) {
         Uri uri = Uri.parse("file:///android_asset/items/" + itemId + "/cover.jpg");
         Activity activity = ArtGridAdapter.this.activity;
         View root = this.root;
         ImageView coverImage = this.coverImage;
         RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
         options = options.fitCenter();
         RequestBuilder<Drawable> request = Glide.with(root).asDrawable();
         request = request.load(uri);
         RequestBuilder<Drawable> optionsRequest = request.apply(options);
         UriImageListener listener = new UriImageListener(uri, activity);
         optionsRequest.listener(listener);
         Drawable placeholder = ContextCompat.getDrawable(activity, R.drawable.l9);
         RequestBuilder<Drawable> finalRequest = optionsRequest.placeholder(placeholder);
         RoundedCorners transformation = new RoundedCorners(NetworkUtils.cornerRadius);
         finalRequest = finalRequest.transform(transformation);
         finalRequest = finalRequest.error(R.drawable.cover_error);
         finalRequest.into(coverImage);
      }

      /**
       * Builds the cover URL from the themes CDN when fromThemes is set and from the default host
       * path otherwise, both ending in items/<id>/cover.jpg, then passes loading to
       * AppUtils.loadImage.
       */
      public final void loadRemoteCover(String itemId) {
         String url;
         if(ArtGridAdapter.this.fromThemes) {
            url = RequestClient.join(RequestClient.themesCdnUrl, "items", itemId, "cover.jpg");
         } else {
            url = RequestClient.join(RequestClient.host("https://cdn.example") + "/op_dev/117", "items", itemId, "cover.jpg");
         }

         AppUtils.loadImage(ArtGridAdapter.this.activity, this.root, itemId, url, this.coverImage, null);
      }
   }

   /**
    * Square cell for tag-3 items; cover is assigned during binding, not here.
    */
   public class CoverViewHolder extends RecyclerView.ViewHolder {
      public final ArtGridAdapter outer = ArtGridAdapter.this;
      public ImageView cover;
      public final View root;

      public CoverViewHolder(@NonNull View itemView) {
         super(itemView);
         this.root = itemView;
         ViewGroup.LayoutParams params = itemView.getLayoutParams();
         params.width = ArtGridAdapter.this.coverSize;
         params.height = ArtGridAdapter.this.coverSize;
      }
   }
}
