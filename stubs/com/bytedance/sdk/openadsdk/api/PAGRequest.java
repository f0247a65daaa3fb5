// Stand-in for the Pangle SDK (not served here): an ad request; holds its extra info map.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public class PAGRequest {
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
