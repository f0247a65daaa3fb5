// Stand-in for the Google Mobile Ads mediation test suite (not served here): a mediation adapter and its
// network.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class NetworkAdapter {
    private Network network;

    public Network l() {
        return network;
    }
}
