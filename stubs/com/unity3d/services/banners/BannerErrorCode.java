// Stand-in for Unity Ads (not served here): kinds of banner error.
package com.unity3d.services.banners;

public enum BannerErrorCode {
    UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL
}
