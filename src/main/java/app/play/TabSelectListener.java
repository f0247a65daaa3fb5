/*
 * Keeps the pager and the launcher's currentFragment matched to the bottom bar; the page comes
 * from pagerAdapter.pages at the tapped tab's position.
 */
package app.play;

import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;

/** A tab of the bottom bar shows its page. */
public class TabSelectListener implements BottomNavigation.OnTabSelectedListener {
    public final Launcher launcher;

    public TabSelectListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // Passing false turns off the smooth scroll, so the page switches at once.
        launcher.viewPager.setCurrentItem(position, false);
        launcher.currentFragment = launcher.pagerAdapter.pages.get(position);
        return true;
    }
}
