// Stand-in for the Google Mobile Ads mediation test suite (not served here): the known networks and
// adapters.
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.List;

public class NetworkAdapterDataStore {
    private final List<Network> networks;
    private final List<NetworkAdapter> adapters;

    public NetworkAdapterDataStore(List<Network> networks, List<NetworkAdapter> adapters) {
        this.networks = networks;
        this.adapters = adapters;
    }

    public List<Network> b() {
        return networks;
    }
}
