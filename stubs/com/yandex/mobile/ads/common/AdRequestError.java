// Stand-in for Yandex Mobile Ads (not served here): a load error (the stand-in's loads succeed).
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
