/*
 * Feeds a view pager one ThemesFragment per entry in categories, with tab titles taken from the
 * category names. Each page that is created or restored is recorded in fragments under its
 * position and appended to recentFragments, which keeps the last three; destroyItem drops the
 * position from fragments. refreshFragments pushes fresh category and theme data from the
 * factories into the adapters of every recorded page. getCount reads the size of categories
 * directly, so callers that fill it must then notify the pager.
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ThemesFragment;

import com.telmevia.coloringbook.item.AllFactory;
import com.telmevia.coloringbook.item.Themes;
import com.telmevia.coloringbook.item.ThemesFactory;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps page position to fragment, holding only pages that have not been destroyed.
     */
    public final SparseArray<Object> fragments = new SparseArray<>();
    /**
     * Up to three most recently instantiated pages, oldest first; the same page can also sit in
     * fragments.
     */
    public final List<Object> recentFragments = new ArrayList<>();
    public final Activity activity;
    public final List<AllFactory.Category> categories = new ArrayList<>();
    /**
     * Maps built-in category names to localized titles; names not found here are shown as they
     * are.
     */
    public final Map<String, String> tabNames = new HashMap<>();

    public ThemePagerAdapter(@NonNull FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;

        // tab titles for the built-in category names
        Resources res = activity.getResources();
        // Array c must hold at least two entries: the first titles "All" and the second titles
        // "Themes".
        String[] tabs = res.getStringArray(R.array.c);

        tabNames.put("All", tabs[0]);
        tabNames.put("Themes", tabs[1]);

    }

    public void refreshFragments() {

        // The pager is asked to rebuild only while no page has been instantiated; when pages
        // exist, the refresh goes through their adapters instead.
        if(recentFragments.size() == 0) {
            notifyDataSetChanged();
        }
        for(int i = 0; i < fragments.size(); i++) {
            int key = fragments.keyAt(i);
            // Every entry is cast to ThemesFragment, which holds because getItem creates only
            // ThemesFragment pages.
            ThemesFragment f = (ThemesFragment) fragments.get(key);
            if(f.categoryAdapter != null) {
                // Every page's category adapter gets the data of the first category, whatever the
                // page's position; with no categories it is only redrawn.
                List<AllFactory.Category> categories = AllFactory.getInstance().getCategories();
                if(!categories.isEmpty()) {
                    f.categoryAdapter.updateItems(categories.get(0).getDatas());
                }
                f.categoryAdapter.notifyDataSetChanged();
            }
            if(f.themeAdapter != null) {
                // The themes are sorted by the page and then replace the adapter's list contents
                // in place, so the adapter keeps the same list object.
                List<Themes> items = f.sortThemes(ThemesFactory.getInstance().getThemes());
                f.themeAdapter.themes.clear();
                f.themeAdapter.themes.addAll(items);
                f.themeAdapter.notifyDataSetChanged();

                f.themeAdapter.notifyDataSetChanged();
            }
        }
        // Pages in recentFragments also get their category adapter redrawn, even those already
        // handled in the loop above.
        for(int idx = 0; idx < recentFragments.size(); idx++) {
            Object frag = recentFragments.get(idx);
            if(frag instanceof ThemesFragment) {
                RecyclerView.Adapter adapter = ((ThemesFragment) frag).categoryAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the position stops refreshFragments from updating a destroyed page.
        fragments.remove(position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = new ThemesFragment();

        Bundle data = new Bundle();
        data.putInt("extra_index", i);
        fragment.setArguments(data);

        fragments.append(i, fragment);

        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment not held in fragments gives -1, which the pager reads as POSITION_UNCHANGED;
        // a held one gives the page key it was stored under.
        int index = fragments.indexOfValue(object);
        return index < 0 ? index : fragments.keyAt(index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index past the end or a null category returns "None" without the size span, and any
        // exception falls back to "All". For example, with two categories, position 2 fails the
        // size check (2 >= 3) and returns "None".
        String title = "All";
        try {
            if (categories.size() != 0 && categories.size() >= position + 1 && categories.get(position) != null) {
                title = categories.get(position).getName();
                if (tabNames.containsKey(title)) {
                    title = tabNames.get(title);
                }
            } else {
                return "None";
            }
        } catch (Exception e) {
            e.printStackTrace();
            title = "All";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(" " + title + " ");
        // The span starts at index 1, after the leading space, so it enlarges the title and the
        // trailing space to 1.2 times.
        builder.setSpan(new RelativeSizeSpan(1.2f), 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // A page restored with the pager's saved state is not made by getItem; it is kept too.
        fragments.put(position, fragment);

        // Keeps the list at three pages: when it is full, the oldest entry leaves before the new
        // one is added. A page instantiated again is appended again.
        if (recentFragments.size() >= 3) {
            recentFragments.remove(0);
        }
        recentFragments.add(fragment);

        return fragment;
    }
}
