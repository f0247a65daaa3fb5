package b.k.a.a.c.h;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import app.validation.tb0;
import b.a.b.g.j.e;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): static view-binding
// helpers, and the application context GameApp hands to the SDK.
public final class b_2 {
    public static Context b_4;

    /** The typeface style for a font weight. */
    public static int R(tb0 weight) {
        return weight == tb0.BOLD ? Typeface.BOLD : Typeface.NORMAL;
    }

    /** Shows the divider in the given colour, or hides it when there is none. */
    public static void i0(View divider, Integer color, e resolver) {
        if (color == null) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setBackgroundColor(color);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /** Pads the title layout on every side. */
    public static void n0(View titleLayout, Integer padding, e resolver) {
        if (padding != null) {
            titleLayout.setPadding(padding, padding, padding, padding);
        }
    }

    /** Minimum height. */
    public static void j0(View view, int height, e resolver) {
        view.setMinimumHeight(height);
    }

    /** Height. */
    public static void k0(View view, int height, e resolver) {
        layoutParams(view).height = height;
        view.requestLayout();
    }

    /** Minimum width. */
    public static void l0(View view, int width, e resolver) {
        view.setMinimumWidth(width);
    }

    /** Width. */
    public static void m0(View view, int width, e resolver) {
        layoutParams(view).width = width;
        view.requestLayout();
    }

    private static ViewGroup.LayoutParams layoutParams(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view.getLayoutParams();
    }
}
