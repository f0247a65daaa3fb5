// Stand-in for the Google Mobile Ads mediation test suite (not served here): an Ad Manager yield group.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class YieldGroup extends ConfigurationItem {
}
