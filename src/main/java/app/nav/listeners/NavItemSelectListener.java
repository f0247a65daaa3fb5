/*
 * Click listener tied to one fixed BottomNavigation position; each click calls selectItem for that
 * position, passing true as the second argument.
 */
package app.nav.listeners;

import android.view.View;

import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;

public class NavItemSelectListener implements View.OnClickListener {

    public final BottomNavigation navigation;
    public final int position;

    public NavItemSelectListener(BottomNavigation navigation, int position) {
        this.navigation = navigation;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        navigation.selectItem(position, true);
    }
}
