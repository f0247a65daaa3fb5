// Stand-in for the Google Mobile Ads mediation test suite (not served here): ad formats, in the order
// the app maps them to test ad unit ids.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum AdFormat {
    BANNER, INTERSTITIAL, NATIVE, REWARDED
}
