/*
 * Builds one My Art grid with the shared column count and cells sized from the screen width. Its
 * MyArtAdapter flag is true only for index 0. The grid fills itself through refresh during
 * onCreateView, and MyArtsFragment calls refresh again to reload it.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.env.NetworkUtils;
import app.gallery.ui.MyArtAdapter;
import app.gallery.ui.SpacingItemDecoration;
import app.media.util.AnalyticsLogger;

import ive.kpop.coloring.paint.by.number.R;

/**
 * One My Art list: argument "index" 0 shows the pictures in progress, 1 the completed ones.
 */
public class ArtListFragment extends LazyLoadFragment {
  public RecyclerView recyclerView;
  public MyArtAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.ge, container, false);
    recyclerView = view.findViewById(R.id.kf);
    int spanCount = NetworkUtils.spanCount;
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    int availableWidth = AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getContext(), 6.0f);
    // Example at density 3 on a 1080 px screen with 2 columns: available width is 1080 - 18 =
    // 1062. The cell is then (1062 - 30 * 2) / 2 = 501 px.
    int itemSize = (availableWidth - AppUtils.dpToPx(getContext(), 10.0f) * spanCount) / spanCount;
    recyclerView.addItemDecoration(new SpacingItemDecoration(AnalyticsLogger.dpToPx(getContext(), 5.0f)));

    // The arguments bundle must be present. A missing "index" reads as 0 and gives the in-progress
    // list.
    adapter = new MyArtAdapter(getActivity(), itemSize, getArguments().getInt("index") == 0);
    recyclerView.setAdapter(adapter);
    refresh();
    return view;
  }

  /** Reloads the records of this list's status (the adapter's own reload, as after a delete). */
  public void refresh() {
    // Refresh can arrive before onCreateView has built the adapter; it is then skipped.
    if (adapter != null) {
      adapter.deleteListener.onDelete();
    }
  }
}
