// Stand-in for the Google Mobile Ads mediation test suite (not served here): an Ad Manager yield partner.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public class YieldPartner extends ConfigurationItem {
    /** The yield partners of a response (an empty list when it has none). */
    public static List<YieldPartner> k(AdManagerCLDResponse response) {
        return response.yieldPartners == null ? new ArrayList<>() : response.yieldPartners;
    }
}
