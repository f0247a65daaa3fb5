package b.a.b.a.k.u;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import b.a.b.b.b.y1.f6.x_2;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the tabs layout:
// a title strip, a divider under it and the page container.
public class b0_2 extends LinearLayout {
    private final LinearLayout titleLayout;
    private final View divider;
    private final a viewPager;

    public b0_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleLayout = new LinearLayout(context);
        divider = new View(context);
        viewPager = new a(context);
        addView(titleLayout);
        addView(divider);
        addView(viewPager);
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    public View getDivider() {
        return divider;
    }

    public a getViewPager() {
        return viewPager;
    }

    /** The page container; a listener set on it may take the touches from its pages. */
    public static class a extends FrameLayout {
        private x_2 interceptListener;

        public a(Context context) {
            super(context);
        }

        public void setOnInterceptTouchEventListener(x_2 listener) {
            interceptListener = listener;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (interceptListener != null) {
                return interceptListener.a(event);
            }
            return super.onInterceptTouchEvent(event);
        }
    }
}
