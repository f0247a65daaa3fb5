// Stand-in for the Google Mobile Ads mediation test suite (not served here): an ad unit and its mediation
// config.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class AdUnit extends ConfigurationItem {
    private final String id;
    private final String name;
    private final AdFormat format;

    public AdUnit(String id, String name, AdFormat format, MediationConfig mediationConfig) {
        this.id = id;
        this.name = name;
        this.format = format;
        this.networkConfigs = mediationConfig.a();
    }
}
