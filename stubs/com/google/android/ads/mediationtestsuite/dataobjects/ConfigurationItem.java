// Stand-in for the Google Mobile Ads mediation test suite (not served here): an item of the mediation
// configuration (ad unit, yield group or yield partner) with its network configs.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public abstract class ConfigurationItem {
    protected List<NetworkConfig> networkConfigs;

    public List<NetworkConfig> f() {
        if (networkConfigs == null) {
            networkConfigs = new ArrayList<>();
        }
        return networkConfigs;
    }
}
