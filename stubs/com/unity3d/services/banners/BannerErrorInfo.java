// Stand-in for Unity Ads (not served here): a banner error.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public BannerErrorCode errorCode;

    public BannerErrorInfo(BannerErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
