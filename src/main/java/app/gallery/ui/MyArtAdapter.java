/*
 * Shows the user's saved artworks in a grid of square cells, each with its cover image and either
 * a progress percent or a completed mark. Binding reads from the arts list. Tapping a cover looks
 * the art up again: if it is gone, every stored record with that item id is removed; otherwise a
 * delete confirmation opens. After a deletion, deleteListener reloads arts from the database for
 * in-progress or completed works, as inProgressOnly selects, and redraws the whole grid.
 */
package app.gallery.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.env.NetworkUtils;
import app.db.BoxHelper;
import app.db.MyArtEntityInfo;
import app.media.util.AnalyticsLogger;
import app.media.util.PrefsHelper;
import app.ui.callback.DeleteListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telmevia.coloringbook.orm.MyArt;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.objectbox.Property;

public class MyArtAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * deleteListener replaces this list rather than refilling it, so code holding the old list
     * object will not see reloads.
     */
    public List<MyArt> arts = new ArrayList<>();
    /**
     * Picks which status deleteListener reloads: "inprogress" when true, "completed" when false.
     */
    public boolean inProgressOnly;
    /**
     * Width and height in pixels that ArtViewHolder gives every cell.
     */
    public final int itemSize;

    public MyArtAdapter(Activity activity, int size, boolean inProgressOnly) {
        this.activity = activity;
        this.inProgressOnly = inProgressOnly;
        this.itemSize = size;
    }
    @Override
    public int getItemCount() {
        return arts.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ArtViewHolder artHolder = (ArtViewHolder) holder;
        MyArt art = arts.get(position);

        // The cover is read from a PNG path built from the item id, skipping the memory and disk
        // caches so each bind reads the file's current contents; a failed load shows cover_error.
        String imagePath = AppUtils.getPngPath(activity, art.getItemId());
        Glide.with(artHolder.rootView).load(imagePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(NetworkUtils.cornerRadius))
                .error(R.drawable.cover_error)
                .into(artHolder.cover);

        PrefsHelper.getBoolean(activity, art.getItemId() + "_watermark", true);

        // The comparison ignores case, so "Completed" and "completed" both hide the percent and
        // show the completed icon.
        if (art.getStatus().equalsIgnoreCase("completed")) {
            artHolder.percentText.setVisibility(View.GONE);
            artHolder.completedIcon.setVisibility(View.VISIBLE);
        } else {
            artHolder.percentText.setVisibility(View.VISIBLE);
            artHolder.completedIcon.setVisibility(View.GONE);
            artHolder.percentText.setBackgroundResource(android.R.color.transparent);
            // Only a positive percent is written into the text; zero clears what a recycled holder
            // showed.
            if (art.getPercent() > 0) {
                artHolder.percentText.setText("" + art.getPercent() + "%");
            } else {
                artHolder.percentText.setText("");
            }
        }

        // itemClickListener reads the art back from this tag; one listener object serves every
        // cell.
        artHolder.cover.setTag(art);
        artHolder.cover.setOnClickListener(itemClickListener);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated against the parent so that its layout params exist for
        // ArtViewHolder to resize.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gf, parent, false);

        return new ArtViewHolder(view);
    }

    public class ArtViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView cover;
        public final TextView percentText;
        public final ImageView completedIcon;

        public ArtViewHolder(@NonNull View itemView) {
            super(itemView);

            // Setting both sides to itemSize before the first layout makes every cell a square of
            // that size.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;

            rootView = itemView;
            completedIcon = itemView.findViewById(R.id.v4);
            cover = itemView.findViewById(R.id.kb);
            percentText = itemView.findViewById(R.id.v5);
            // View kc of the shared layout is hidden in every cell of this adapter.
            itemView.findViewById(R.id.kc).setVisibility(View.GONE);
        }
    }

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag holds the art as it was at bind time, which may be older than the stored
            // copy.
            MyArt entity = (MyArt) v.getTag();

            // When the lookup finds nothing, every database record with the same item id is
            // removed, event code 3 is posted, and no dialog opens.
            MyArt art = AppUtils.findArtByItemId(entity.getItemId());
            if (art == null) {
                String relatedId = entity.getItemId();
                HashMap<Property, Object> conditions = new HashMap<>();
                conditions.put(MyArtEntityInfo.itemIdProperty, relatedId);
                List<MyArt> list = (List<MyArt>) BoxHelper.query(MyArt.class, conditions);
                if(list.size() > 0) {
                    for(int i = 0; i < list.size(); i++) {
                        if(list.get(i) != null) {
                            BoxHelper.remove(list.get(i), MyArt.class);
                        }
                    }
                }
                AnalyticsLogger.postDataResponse(3);
                return;
            }
            // The dialog receives the completed flag and deleteListener, whose onDelete reloads
            // this grid.
            AnalyticsLogger.showConfirmDialog(activity, art.getItemId(), art.getStatus().equalsIgnoreCase("completed"), deleteListener);
        }
    };

    public DeleteListener deleteListener = new DeleteListener() {
        @Override
        public void onDelete() {
            arts.clear();
            if (inProgressOnly) {
                // With no open store (boxStore null), the grid is emptied instead of queried.
                if (BoxHelper.boxStore == null) {
                    arts = new ArrayList<>();
                } else {
                    arts = AppUtils.queryArtsByStatus("inprogress");
                }
            } else {
                if (BoxHelper.boxStore == null) {
                    arts = new ArrayList<>();
                } else {
                    arts = AppUtils.queryArtsByStatus("completed");
                }
            }
            // A full refresh is needed because the list object was swapped and every position may
            // have shifted.
            MyArtAdapter.this.notifyDataSetChanged();
        }
    };
}
