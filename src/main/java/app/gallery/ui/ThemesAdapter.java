/*
 * Binds Themes to square grid cells. The public themes list is the data, so whoever fills it must
 * also notify the adapter. Each holder forces its cell to itemSize by itemSize. Binding sets the
 * name from the theme's id and loads the first picture's cover from the themes CDN through
 * AppUtils.loadImage. It also attaches a new ThemeClickListener that carries the holder and the
 * theme.
 */
package app.gallery.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.util.TextBuilder;

import com.calvofen.config.RequestClient;
import com.telmevia.coloringbook.item.CommonData;
import com.telmevia.coloringbook.item.Themes;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of themes: each square cell shows the cover of the theme's first picture and its name. A tap
 * goes to ThemeClickListener, which needs callback set.
 */
public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ViewHolder> {
  public final Activity activity;
  public final int itemSize;
  public final List<Themes> themes = new ArrayList<>();
  public Callback callback;

  public ThemesAdapter(Activity activity, int itemSize) {
    this.activity = activity;
    this.itemSize = itemSize;
  }

  @Override
  public int getItemCount() {
    return themes.size();
  }

  @Override
  public long getItemId(int position) {
    // The ids are positions, so they name a slot in the grid, not a particular theme.
    return position;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(TextBuilder.inflate(parent, R.layout.theme_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Themes theme = themes.get(position);
    holder.name.setText(theme.getId());
    List<CommonData> datas = theme.getDatas();
    // A theme with no pictures starts no cover load.
    if (!datas.isEmpty()) {
      String itemId = datas.get(0).getItemId();
      String url = RequestClient.join(RequestClient.themesCdnUrl, "items", itemId, "cover.jpg");
      AppUtils.loadImage(activity, holder.root, itemId, url, holder.cover, null);
    }
    // Set on every bind, so the listener always refers to the theme now shown in this cell.
    holder.root.setOnClickListener(new ThemeClickListener(holder, theme));
  }

  /** Marker for the owner of the grid (ThemeGridCallback). */
  public interface Callback {
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public final ThemesAdapter outer = ThemesAdapter.this;
    public final View root;
    public final ImageView cover;
    public final TextView name;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this.root = itemView;
      // The inflated cell's own layout params are changed, so the grid lays every cell out square
      // at itemSize.
      ViewGroup.LayoutParams params = itemView.getLayoutParams();
      params.width = itemSize;
      params.height = itemSize;
      this.cover = itemView.findViewById(R.id.theme_cover);
      this.name = itemView.findViewById(R.id.theme_name);
    }
  }
}
