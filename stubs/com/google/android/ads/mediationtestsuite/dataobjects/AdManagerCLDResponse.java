// Stand-in for the Google Mobile Ads mediation test suite (not served here): the Ad Manager config
// response: yield groups and yield partners.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public class AdManagerCLDResponse {
    List<YieldGroup> yieldGroups;
    List<YieldPartner> yieldPartners;

    public List<YieldGroup> b() {
        return yieldGroups == null ? new ArrayList<>() : yieldGroups;
    }
}
