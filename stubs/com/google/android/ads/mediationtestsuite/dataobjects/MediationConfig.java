// Stand-in for the Google Mobile Ads mediation test suite (not served here): the network configs of an ad
// unit.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;

public class MediationConfig {
    private List<NetworkConfig> networkConfigs;

    public List<NetworkConfig> a() {
        return networkConfigs;
    }
}
