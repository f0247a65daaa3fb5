// Stand-in for the Google Mobile Ads mediation test suite (not served here): a parsed configuration with
// its networks.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;

public class ConfigResponse {
    private final List<ConfigurationItem> configurationItems;
    private final List<Network> networks;
    private boolean isTestDevice;

    public ConfigResponse(List<ConfigurationItem> configurationItems, List<Network> networks) {
        this.configurationItems = configurationItems;
        this.networks = networks;
    }

    public boolean b() {
        return isTestDevice;
    }
}
