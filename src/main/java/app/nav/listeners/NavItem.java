/*
 * Holds a navigation entry's title, icon and color resource ids, where 0 means unset, and resolves
 * the icon and color against a Context on request.
 */
package app.nav.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class NavItem {

    @StringRes
    public int titleRes = 0;

    @DrawableRes
    public int iconRes = 0;

    @ColorRes
    public int colorRes = 0;

    public NavItem(@StringRes int titleRes, @DrawableRes int iconRes, @ColorRes int colorRes) {

        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public Drawable getIcon(Context context) {

        if (iconRes != 0) {
            try {
                // If AppCompatResources throws NotFoundException, ContextCompat retries the
                // lookup, and an exception there reaches the caller.
                return AppCompatResources.getDrawable(context, iconRes);
            } catch (Resources.NotFoundException e) {
                return ContextCompat.getDrawable(context, iconRes);
            }
        }

        // With no icon id this returns null, so callers must allow for a missing icon.
        return null;
    }

    public int getColor(Context context) {

        if (colorRes != 0) {
            return ContextCompat.getColor(context, colorRes);
        }

        // An unset color falls back to gray.
        return Color.GRAY;
    }
}
