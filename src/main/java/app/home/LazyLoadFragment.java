/*
 * Base fragment that delays setup until its page is visible. onLazyInit runs once, the first time
 * the view exists while the user-visible hint is true, and onUserVisible reports each switch to
 * visible and each switch away from a loaded page. Visibility can arrive in onViewCreated or later
 * in setUserVisibleHint, so both paths check the same flags, and onDestroy resets them.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class LazyLoadFragment extends Fragment {
  public boolean loaded;
  public boolean needsInit;
  public boolean useCachedView;
  public View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.needsInit = true;
    this.loaded = false;
    this.rootView = null;
    this.useCachedView = true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.needsInit = true;
    this.loaded = false;
    this.rootView = null;
    this.useCachedView = true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Only the first view is cached; a view made after onDestroyView leaves rootView as it was, so
    // init is not repeated.
    if (this.rootView == null) {
      this.rootView = view;

      if (getUserVisibleHint()) {
        if (this.needsInit) {
          this.onLazyInit();
          this.needsInit = false;
        }

        this.onUserVisible(true);
        this.loaded = true;
      }
    }

    super.onViewCreated(this.useCachedView ? this.rootView : view, savedInstanceState);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (this.rootView == null) {
      // A hint that arrives before the view exists is ignored; onViewCreated reads the hint
      // itself.
      return;
    }

    if (this.needsInit && isVisibleToUser) {
      this.onLazyInit();
      this.needsInit = false;
    }

    if (isVisibleToUser) {
      this.onUserVisible(true);
      this.loaded = true;
    } else if (this.loaded) {
      this.loaded = false;
      this.onUserVisible(false);
    }
  }

  public void onLazyInit() {
  }

  public void onUserVisible(boolean visible) {
  }

  public void onRefresh(int index) {
  }
}
