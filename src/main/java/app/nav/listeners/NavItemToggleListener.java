/*
 * Click listener tied to one fixed BottomNavigation position; each click calls toggleItem for that
 * position, passing true as the second argument.
 */
package app.nav.listeners;

import android.view.View;

import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;

public class NavItemToggleListener implements View.OnClickListener {


    public final BottomNavigation navigation;
    public final int position;

    public NavItemToggleListener(BottomNavigation navigation, int index) {
        this.navigation = navigation;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        navigation.toggleItem(position, true);
    }
}
