/*
 * ViewPager whose swipe paging is off until setPagingEnabled(true); while it is off, the pager
 * neither handles nor intercepts touches, leaving them to its children.
 */
package com.telmevia.coloringbook.tmbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores touch input unless paging is enabled
 */
public class BottomNavigationViewPager extends ViewPager {

    public boolean pagingEnabled = false;

    public BottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }

        // Returning false declines the touch, so a swipe cannot change pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        // Not intercepting lets the children of the current page receive every touch.
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
