// Stand-in for Google Mobile Ads (not served here): picks, among the candidates that fit inside
// the requested size, the one with the largest area; null when none fits.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;

public final class MediationUtils {
    private MediationUtils() {
    }

    public static AdSize findClosestSize(Context context, AdSize original, ArrayList<AdSize> potentials) {
        AdSize best = null;
        for (AdSize size : potentials) {
            if (size.getWidth() <= original.getWidth() && size.getHeight() <= original.getHeight()
                    && (best == null || size.getWidth() * size.getHeight() > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best;
    }
}
