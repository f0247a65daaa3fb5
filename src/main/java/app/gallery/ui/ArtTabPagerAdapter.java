package app.gallery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.home.ArtListFragment;
import app.home.LazyLoadFragment;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-tab pager. Each page is an ArtListFragment whose "index" argument is its position.
 */
public class ArtTabPagerAdapter extends FragmentStatePagerAdapter {

    public final SparseArray<Object> fragments = new SparseArray<>();
    public final List<Object> recentFragments = new ArrayList<>();
    /**
     * Keys are 0 and 1. The map size is the page count, and getPageTitle looks titles up by
     * position.
     */
    public final Map<Integer, String> tabTitles = new LinkedHashMap<>();
    public final Activity activity;

    public ArtTabPagerAdapter(@NonNull FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
        tabTitles.put(0, activity.getResources().getString(R.string.tag_in_progress));
        tabTitles.put(1, activity.getResources().getString(R.string.tag_in_completed));
    }

    public LazyLoadFragment getFragmentAt(int idx) {
        // Returns null when no fragment is held for that position.
        return (LazyLoadFragment) fragments.get(idx);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // A held fragment's entry is removed with its page; the fragment manager destroys the
        // fragment itself.
        if (fragments.get(position) != null) {
            fragments.remove(position);
        }
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {

        Fragment fragment = new ArtListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", i);
        fragment.setArguments(bundle);

        fragments.append(i, fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The page key, not the array index (they differ once destroyItem removed a key).
        int index = fragments.indexOfValue(object);
        return index < 0 ? index : fragments.keyAt(index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabTitles.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder(" " + title + " ");
        return builder;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // When three fragments are already held, the oldest leaves the list before the new one is
        // added, so the list stays at three. The fragment manager tears down views of removed pages.
        if (recentFragments.size() >= 3) {
            recentFragments.remove(0);
        }
        recentFragments.add(fragment);

        return fragment;
    }

}
