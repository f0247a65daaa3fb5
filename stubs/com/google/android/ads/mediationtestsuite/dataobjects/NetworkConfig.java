// Stand-in for the Google Mobile Ads mediation test suite (not served here): one network's config in a
// configuration item.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class NetworkConfig {
    private NetworkAdapter adapter;
    private transient ConfigurationItem configurationItem;

    public NetworkAdapter k() {
        return adapter;
    }

    public void L(ConfigurationItem configurationItem) {
        this.configurationItem = configurationItem;
    }
}
