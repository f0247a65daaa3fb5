/*
 * Supplies the main screen's pages to a view pager and remembers which one is on screen. The pages
 * are built in the constructor and handed out by position, and setPrimaryItem stores the selected
 * page in primaryFragment so other code can reach the visible LazyLoadFragment.
 */
package app.gallery.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.home.GalleryFragment;
import app.home.LazyLoadFragment;
import app.home.MyArtsFragment;
import app.home.SettingsFragment;

import java.util.ArrayList;

/**
 * Three fixed pages in order, as the tabs: gallery, my arts, settings. They are created once here, and getItem
 * always returns these same instances.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page the pager last made primary; null until the first setPrimaryItem call.
     */
    public LazyLoadFragment primaryFragment;

    public final ArrayList<LazyLoadFragment> pages = new ArrayList<>();

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);

        pages.clear();
        pages.add(new GalleryFragment());
        pages.add(new MyArtsFragment());
        pages.add(new SettingsFragment());
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only a change of page replaces the field, but the superclass still runs on every call so
        // its own handling of the primary fragment continues.
        if (primaryFragment != object) {
            primaryFragment = (LazyLoadFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int i) {
        // The pager passes positions 0 to 2; any other value throws from ArrayList.get.
        return pages.get(i);
    }
}
