/*
 * Grid page of the gallery pager whose extra_index argument picks what it shows: index 0 shows the
 * first AllFactory category's items through ArtGridAdapter, and any other index shows the
 * ThemesFactory themes, reordered by sortThemes, through ThemesAdapter. Cell size comes from the
 * screen width and NetworkUtils.spanCount. While attached it listens on the EventBus for purchase
 * events, marking pre-launch and redrawing the category grid after a premium purchase.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.env.NetworkUtils;
import app.gallery.ui.ArtGridAdapter;
import app.gallery.ui.SpacingItemDecoration;
import app.gallery.ui.ThemesAdapter;
import app.media.util.AnalyticsLogger;

import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.item.AllFactory;
import com.telmevia.coloringbook.item.PurchaseEntity;
import com.telmevia.coloringbook.item.PurchaseItem;
import com.telmevia.coloringbook.item.Themes;
import com.telmevia.coloringbook.item.ThemesFactory;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemesFragment extends LazyLoadFragment {
  public RecyclerView recyclerView;
  public ArtGridAdapter categoryAdapter;
  public ThemesAdapter themeAdapter;
  public int itemSize;
  public int tabIndex;

  /**
   * Returns a new list in which themes from this app's package are dropped and the rest are
   * grouped as tag 1 first, then tag 2, then every other tag, keeping input order within each
   * group. E.g. tags [0, 2, 1, 1] give [1, 1, 2, 0]. Null or empty input gives an empty list.
   */
  public final List<Themes> sortThemes(List<Themes> datas) {
    List<Themes> allThemes = new ArrayList<>();
    if (datas == null || datas.isEmpty()) {
      return allThemes;
    }
    List<Themes> vipThemes = new ArrayList<>();
    List<Themes> unlockThemes = new ArrayList<>();
    List<Themes> lockThemes = new ArrayList<>();
    // Needs an attached fragment, since getContext() gives null otherwise.
    String packageName = getContext().getPackageName();
    for (Themes theme : datas) {
      if (packageName.equals(theme.getPackageName())) {
        continue;
      }
      if (theme.getTag() == 2) {
        vipThemes.add(theme);
      } else if (theme.getTag() == 1) {
        unlockThemes.add(theme);
      } else {
        lockThemes.add(theme);
      }
    }

    allThemes.addAll(unlockThemes);
    allThemes.addAll(vipThemes);
    allThemes.addAll(lockThemes);

    return allThemes;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registered once per instance, paired with the unregister in onDestroy; the view may be made
    // again in between (when the gallery page is detached and re-attached).
    EventBus.getDefault().register(this);
  }


  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.ge, container, false);
    recyclerView = view.findViewById(R.id.kf);

    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), NetworkUtils.spanCount);

    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setItemAnimator(null);

    // The arguments must be set and hold extra_index; with no arguments getInt is called on null.
    tabIndex = getArguments().getInt("extra_index");
    int availableWidth = AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getContext(), 6.0f);
    int spacing = AppUtils.dpToPx(getContext(), 10.0f);
    int spanCount = NetworkUtils.spanCount;
    // Cell size is the screen width minus 6 dp, less 10 dp of spacing per column, split evenly
    // with integer division. E.g. with 1080 px, 6 dp as 18 px, 10 dp as 30 px and 3 columns: (1062
    // - 90) / 3 = 324 px.
    itemSize = (availableWidth - spacing * spanCount) / spanCount;

    recyclerView.addItemDecoration(new SpacingItemDecoration(AnalyticsLogger.dpToPx(getContext(), 5.0f)));

    this.categoryAdapter = new ArtGridAdapter(getActivity(), itemSize);
    categoryAdapter.setHasStableIds(true);

    this.themeAdapter = new ThemesAdapter(getActivity(), itemSize);
    themeAdapter.setHasStableIds(true);

    // Tab 0 shows the category grid with bonus off, filled from the first AllFactory category; an
    // empty category list leaves the grid empty.
    if (tabIndex == 0) {
      categoryAdapter.bonus = false;
      List<AllFactory.Category> categories = AllFactory.getInstance().getCategories();
      if (!categories.isEmpty()) {
        categoryAdapter.updateItems((categories.get(0)).getDatas());
      }
      recyclerView.setAdapter(this.categoryAdapter);
    } else {
      List<Themes> themes = sortThemes(ThemesFactory.getInstance().getThemes());
      this.themeAdapter.themes.clear();
      this.themeAdapter.themes.addAll(themes);
      this.themeAdapter.notifyDataSetChanged();
      themeAdapter.callback = new ThemeGridCallback(this);
      recyclerView.setAdapter(this.themeAdapter);
    }

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread for each PurchaseEntity posted on the default EventBus. Code 5 marks
   * pre-launch if it is not yet marked. Code 4 marks it when the purchase item's state is 0, the
   * purchase is PURCHASED and its first SKU is "premium", then redraws the category grid. Other
   * codes are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPurchaseResponse(PurchaseEntity response) {
    if (response == null) {
      return;
    }
    switch (response.getCode()) {
      case 5:
        if (!AppUtils.isPreLaunch(getContext())) {
          AppUtils.markPrelaunch(getContext());
        }
        break;
      case 4:
        PurchaseItem item = (PurchaseItem) response.getParams();
        Purchase purchase = item.getPurchase();
        // Only the purchase's first SKU is compared.
        String sku = purchase.getSkus().get(0);
        if (item.getState() == 0 && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && sku.equals("premium")) {
          AppUtils.markPrelaunch(getContext());

          if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
          }
        }

        break;
      default:
        break;
    }
  }
}
