// Stand-in for the Google Mobile Ads mediation test suite (not served here): an ad network and the network
// configs that use it.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public class Network {
    private String name;
    private transient List<NetworkConfig> configs;

    public void a(NetworkConfig networkConfig) {
        if (configs == null) {
            configs = new ArrayList<>();
        }
        configs.add(networkConfig);
    }
}
