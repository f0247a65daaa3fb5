package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.gallery.ui.ArtTabPagerAdapter;
import app.media.util.UsageCounter;

import com.google.android.material.tabs.TabLayout;
import com.telmevia.coloringbook.item.DataResponseEvent;

import ive.kpop.coloring.paint.by.number.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The My Art tab: "In progress" and "Completed" lists of the saved pictures. The lists reload when
 * the tab is shown, when counter 2 or 3 was marked (a picture finished or deleted) and on
 * DataResponseEvent 3.
 */
public class MyArtsFragment extends LazyLoadFragment {
  public ViewPager viewPager;
  public ArtTabPagerAdapter tabAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.my_arts, container, false);
    viewPager = view.findViewById(R.id.my_arts_pager);
    tabAdapter = new ArtTabPagerAdapter(getChildFragmentManager(), getActivity());
    viewPager.setAdapter(tabAdapter);
    ((TabLayout) view.findViewById(R.id.my_arts_tabs)).setupWithViewPager(viewPager);
    // Paired with unregister in onDestroyView; EventBus rejects a second register of the same
    // subscriber.
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // Cleared so that refreshes arriving after the view is gone return early.
    tabAdapter = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both counters are consumed before the OR, so neither flag is left pending when the other is
    // set.
    boolean inProgressChanged = UsageCounter.getInstance().consume(2);
    boolean completedChanged = UsageCounter.getInstance().consume(3);
    if (inProgressChanged || completedChanged) {
      onRefresh(3);
    }
  }

  /** The lists reload each time the tab is shown: a picture may have been coloured meanwhile. */
  @Override
  public void onUserVisible(boolean visible) {
    if (visible) {
      onRefresh(3);
    }
  }

  @Override
  public void onRefresh(int index) {
    // Null before the view exists and after it is destroyed.
    if (tabAdapter == null) {
      return;
    }
    // The index is ignored; every list fragment the pager holds is reloaded.
    for (int i = 0; i < tabAdapter.getCount(); i++) {
      // Pages that are not ArtListFragment, or are null, are skipped.
      if (tabAdapter.getFragmentAt(i) instanceof ArtListFragment) {
        ((ArtListFragment) tabAdapter.getFragmentAt(i)).refresh();
      }
    }
  }

  /**
   * Delivered on the main thread because refresh touches views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataResponse(DataResponseEvent event) {
    if (event.getCmd() == 3) {
      onRefresh(3);
    }
  }
}
