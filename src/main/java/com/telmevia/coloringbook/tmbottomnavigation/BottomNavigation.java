/*
 * Builds a horizontal bar from a list of NavItem entries, one equal-width cell each, with an icon
 * and an optional title. createItems rebuilds every cell from items and titleState, and
 * updateItems only recolours the existing cells for currentItem and colored. Selection goes
 * through selectItem, which checks the range, recolours, and then calls the listener. Cells carry
 * their own index through NavItemSelectListener, so cell order must match the items list.
 */
package com.telmevia.coloringbook.tmbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.nav.listeners.NavItem;
import app.nav.listeners.NavItemSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar: one cell per item, an icon over its title. Tapping a cell, or setCurrentItem,
 * selects it and tells the OnTabSelectedListener.
 */
public class BottomNavigation extends LinearLayout {

    /**
     * Read only by createItems, so a change takes effect through setTitleState's rebuild.
     */
    public enum TitleState {
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    /**
     * selectItem ignores the returned boolean.
     */
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public interface OnNavigationPositionListener {
        void onPositionChange(int y);
    }

    /**
     * Appended to by addItems; child index i is always the cell for items.get(i).
     */
    public final List<NavItem> items = new ArrayList<>();
    /**
     * -1 means nothing is selected: no cell is highlighted and the coloured background is not set.
     */
    public int currentItem = -1;
    public boolean colored;
    public boolean forceTint;
    public boolean translucentNavigationEnabled;
    /**
     * Only a flag; no behaviour is attached until setBehaviorTranslationEnabled is called.
     */
    public boolean behaviorTranslationEnabled = true;
    public TitleState titleState = TitleState.ALWAYS_SHOW;
    public OnTabSelectedListener tabSelectedListener;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<NavItem> newItems) {
        // Appends rather than replaces, so adding the same list twice gives duplicate cells; all
        // cells are then rebuilt.
        items.addAll(newItems);
        createItems();
    }

    public void setColored(boolean colored) {
        this.colored = colored;
        // Recolours in place without rebuilding.
        updateItems();
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        // Title views are only added when cells are created, so the whole bar is rebuilt.
        createItems();
    }

    public void setTranslucentNavigationEnabled(boolean enabled) {
        this.translucentNavigationEnabled = enabled;
    }

    /** With translation on, the bar hides and shows itself on scroll inside a CoordinatorLayout. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
        this.behaviorTranslationEnabled = enabled;
        // Takes effect only once the view sits in a CoordinatorLayout and has its params;
        // otherwise only the flag changes. Disabling sets the behaviour to null.
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) getLayoutParams())
                    .setBehavior(enabled ? new AHBottomNavigationBehavior<BottomNavigation>(true, 0) : null);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void setCurrentItem(int position) {
        // Always calls the listener.
        selectItem(position, true);
    }

    public void selectItem(int position, boolean useCallback) {
        // Out-of-range positions are ignored, for example position 3 with three items, or -1;
        // nothing changes and no callback runs.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Selecting the current cell again still notifies the listener, with wasSelected true.
        boolean wasSelected = position == currentItem;
        currentItem = position;
        updateItems();
        if (useCallback && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }

    public void toggleItem(int position, boolean useCallback) {
        // Same as selectItem; it does not deselect.
        selectItem(position, useCallback);
    }

    private void createItems() {
        // All cells are removed first, so the views always mirror items. Each cell has weight 1
        // and width 0, which splits the width evenly.
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            NavItem item = items.get(i);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setContentDescription(context.getString(item.titleRes));
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon(context));
            // 24 dp converted to pixels, for example 72 px at density 3.0.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            cell.addView(icon, new LayoutParams(size, size));
            if (titleState != TitleState.ALWAYS_HIDE) {
                TextView title = new TextView(context);
                title.setText(item.titleRes);
                cell.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The index is captured per cell, which is why cells must not be reordered without
            // rebuilding.
            cell.setOnClickListener(new NavItemSelectListener(this, i));
            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateItems();
    }

    /** The selected cell takes the accent colour (white on the item's colour when coloured). */
    private void updateItems() {
        TypedValue accent = new TypedValue();
        // The theme's accent is resolved again on every call.
        getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true);
        int active = colored ? Color.WHITE : accent.data;
        // Unselected cells use white at alpha 160 of 255 (about 63%) when coloured, and grey
        // otherwise.
        int inactive = colored ? Color.argb(160, 255, 255, 255) : Color.GRAY;
        // The bar background takes the selected item's colour only in coloured mode with a valid
        // selection.
        if (colored && currentItem >= 0 && currentItem < items.size()) {
            setBackgroundColor(items.get(currentItem).getColor(getContext()));
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Relies on the layout built by createItems: child 0 is the icon, and child 1, if
            // present, is the title.
            LinearLayout cell = (LinearLayout) getChildAt(i);
            boolean selected = i == currentItem;
            cell.setSelected(selected);
            int color = selected ? active : inactive;
            ((ImageView) cell.getChildAt(0)).setImageTintList(ColorStateList.valueOf(color));
            // There is no title under ALWAYS_HIDE, so only the icon is tinted.
            if (cell.getChildCount() > 1) {
                ((TextView) cell.getChildAt(1)).setTextColor(color);
            }
        }
    }
}
