// Stand-in for the Google Mobile Ads mediation test suite (not served here): the AdMob config response:
// its ad units.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;

public class CLDResponse {
    private List<AdUnitResponse> adUnits;

    public List<AdUnitResponse> a() {
        return adUnits;
    }
}
