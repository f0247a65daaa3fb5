/*
 * Gallery home page with a looping image banner fed by the BannerFactory list, a shop icon that
 * opens the shop dialog, and a tabbed ViewPager with an All and a Themes page. onRefresh lets
 * callers redraw the banner (index 0) or refill and refresh the tab pages (index 1 or 2). onResume
 * refreshes the tabs when UsageCounter.consume(1) returns true (HideColoredSwitchListener calls
 * mark(1)), and the banner's autoplay runs from onResume to onStop.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ads.util.AppUtils;
import app.gallery.ui.ThemePagerAdapter;
import app.media.util.UsageCounter;

import com.telmevia.coloringbook.item.AllFactory;
import com.telmevia.coloringbook.item.BannerFactory;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.indicator.CircleIndicator;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends LazyLoadFragment {
  public static final int DEFAULT_INDEX = 0;

  public ViewPager viewPager;
  public BannerImageAdapter bannerAdapter;
  public Banner banner;
  public ThemePagerAdapter tabAdapter;
  /**
   * Set true after onRefresh first refills the tab categories and never reset in this class, so
   * later refreshes only call refreshFragments.
   */
  public boolean categoriesLoaded = false;

  @Override
  public void onRefresh(int index) {
    // Index 0 redraws the banner; 1 and 2 refresh the tabs; any other index does nothing.
    if (index == 0) {
      if (bannerAdapter != null) {
        bannerAdapter.notifyDataSetChanged();
      }
    } else if (index == 1 || index == 2) {
      // Before onCreateView has run there are no tabs to refresh.
      if (viewPager == null) {
        return;
      }
      AppUtils.logIfNonEmpty("GalleryFragment refresh:" + index);
      if (!categoriesLoaded && tabAdapter != null) {
        List<AllFactory.Category> categories = buildCategories();
        tabAdapter.categories.clear();
        tabAdapter.categories.addAll(categories);
        tabAdapter.notifyDataSetChanged();
        categoriesLoaded = true;
      }
      if (tabAdapter != null) {
        tabAdapter.refreshFragments();
      }
    }
  }

  /**
   * Builds the tab categories in page order, All first and Themes second; they carry only their
   * names.
   */
  public final List<AllFactory.Category> buildCategories() {
    List<AllFactory.Category> allCategories = new ArrayList<>();
    AllFactory.Category themeCategory = new AllFactory.Category();
    themeCategory.setName("Themes");

    AllFactory.Category allCategory = new AllFactory.Category();
    allCategory.setName("All");

    allCategories.add(allCategory);
    allCategories.add(themeCategory);
    return allCategories;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bm, container, false);

    banner = view.findViewById(R.id.ec);
    ImageView shopIcon = view.findViewById(R.id.ym);
    // The shop icon pulses (5000 passed to AppUtils) until it is tapped, when
    // ShopButtonClickListener clears its animation.
    shopIcon.setVisibility(View.VISIBLE);
    shopIcon.setOnClickListener(new ShopButtonClickListener(this, shopIcon));
    AppUtils.startPulseAnimation(shopIcon, 5000);

    List bannerData = BannerFactory.getInstance().getDatas();
    bannerAdapter = new GalleryBannerAdapter(this, bannerData);
    banner.setAdapter(bannerAdapter);
    bannerAdapter.notifyDataSetChanged();
    // Ties the banner to this fragment's lifecycle and sets its loop time to 6000, scroll time to
    // 800 and a circle indicator.
    banner.addBannerLifecycleObserver(this).setLoopTime(6000).setScrollTime(800).setIndicator(new
        CircleIndicator(getContext())).setIndicatorSelectedWidth(20)
        .setIndicatorSelectedColorRes(R.color.mo);

    viewPager = view.findViewById(R.id.ne);

    tabAdapter = new ThemePagerAdapter(getChildFragmentManager(), getActivity());
    viewPager.setAdapter(tabAdapter);
    // The tabs are filled here as well, so categoriesLoaded only guards onRefresh.
    List<AllFactory.Category> categories = buildCategories();
    tabAdapter.categories.clear();
    tabAdapter.categories.addAll(categories);
    tabAdapter.notifyDataSetChanged();
    TabLayout tabLayout = view.findViewById(R.id.nd);
    // Tab titles come from the pager adapter bound to viewPager.
    tabLayout.setupWithViewPager(viewPager);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The banner is destroyed with its view, and the tab adapter is dropped so that onRefresh and
    // onResume skip the tabs until the view is rebuilt.
    if (banner != null) {
      banner.destroy();
    }
    if (tabAdapter != null) {
      tabAdapter = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The tabs are refreshed only when UsageCounter reports that entry 1 was marked.
    if (UsageCounter.getInstance().consume(1)) {
      if (tabAdapter != null) {
        tabAdapter.refreshFragments();
      }
    }
    if (banner != null) {
      // Autoplay resumes here and is stopped in onStop.
      banner.start();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (banner != null) {
      banner.stop();
    }
  }
}
