// Stand-in for the Google Mobile Ads mediation test suite (not served here): one ad unit of a config
// response.
package com.google.android.ads.mediationtestsuite.dataobjects;

public class AdUnitResponse {
    private String adUnitId;
    private String displayName;
    private AdFormat format;
    private MediationConfig mediationConfig;

    public String b() {
        return adUnitId;
    }

    public String c() {
        return displayName;
    }

    public AdFormat d() {
        return format;
    }

    public MediationConfig e() {
        return mediationConfig;
    }
}
