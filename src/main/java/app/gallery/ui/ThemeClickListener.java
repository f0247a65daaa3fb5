/*
 * Opens the dialog for a tapped theme. It goes through the owning ThemesAdapter's callback, which
 * must be a ThemeGridCallback, sends a theme_click event with the theme id, and shows a
 * ThemeDialog on the activity of that callback's owner.
 */
package app.gallery.ui;

import android.view.View;

import app.home.ThemeDialog;
import app.home.ThemeGridCallback;

import com.telmevia.coloringbook.events.Analysis;
import com.telmevia.coloringbook.item.Themes;

public class ThemeClickListener implements View.OnClickListener {
    public final ThemesAdapter.ViewHolder holder;
    public final Themes theme;

    public ThemeClickListener(ThemesAdapter.ViewHolder holder, Themes theme) {
        this.holder = holder;
        this.theme = theme;
    }

    @Override
    public void onClick(View v) {
        ThemesAdapter.Callback callback = holder.outer.callback;
        // With no callback set, the tap is ignored.
        if (callback != null) {
            ThemeGridCallback gridCallback = (ThemeGridCallback) callback;
            Analysis.get().send("theme_click", theme.getId());
            new ThemeDialog(gridCallback.owner.getActivity(), theme).show();
        }
    }
}
