/*
 * Shows one theme's pictures in a cancellable dialog. The title is the theme id and the close view
 * dismisses the dialog. The grid uses the shared column count, 4 dp spacing and an alpha-resetting
 * animator. The adapter gets the theme's data once in onCreate and is not updated afterwards.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.dialog.BaseDialog;
import app.env.NetworkUtils;
import app.gallery.ui.ArtGridAdapter;
import app.gallery.ui.SpacingItemDecoration;
import app.recycler.anim.AlphaResetAnimator;

import com.telmevia.coloringbook.item.Themes;

import ive.kpop.coloring.paint.by.number.R;

/**
 * A theme's pictures in a grid. The grid is an ArtGridAdapter marked fromThemes, so covers come
 * from the themes CDN and a tap opens PlayArea like any other picture.
 */
public class ThemeDialog extends BaseDialog {
  public final Activity activity;
  public final Themes theme;
  public ArtGridAdapter adapter;

  public ThemeDialog(Activity activity, Themes theme) {
    super(activity);
    this.activity = activity;
    this.theme = theme;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.theme_dialog);
    setCancelable(true);
    ((TextView) findViewById(R.id.theme_title)).setText(theme.getId());
    findViewById(R.id.theme_close).setOnClickListener(new DismissClickListener(this));

    RecyclerView recyclerView = findViewById(R.id.theme_grid);
    int spanCount = NetworkUtils.spanCount;
    recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
    recyclerView.setItemAnimator(new AlphaResetAnimator());
    int spacing = AppUtils.dpToPx(activity, 4.0f);
    recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
    // The grid width is taken as 296 dp. Example at density 3 with 2 columns: 888 px width and 12
    // px spacing give (888 - 48) / 2 = 420 px per cell.
    int itemSize = (AppUtils.dpToPx(activity, 296.0f) - spacing * 2 * spanCount) / spanCount;
    adapter = new ArtGridAdapter(activity, itemSize);
    // Must come before setAdapter, because RecyclerView refuses to change stable ids once the
    // adapter has observers.
    adapter.setHasStableIds(true);
    // Set before the items and before attaching, so the very first bind already uses theme covers.
    adapter.fromThemes = true;
    adapter.updateItems(theme.getDatas());
    recyclerView.setAdapter(adapter);
  }
}
