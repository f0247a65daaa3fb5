/*
 * Static helpers without state: builder creation, string-and-int concatenation, a file-existence
 * check that accepts null, and layout inflation.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

public class TextBuilder {
    public static StringBuilder startWith(String s) {
        return new StringBuilder(s);
    }

    public static String concat(String s, int i) {
        return s + i;
    }

    public static boolean fileExists(String path) {
        // A null path returns false and never reaches the File constructor.
        return path != null && new File(path).exists();
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater uses the parent's context, but the view is attached to root only when
        // attach is true.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
