// Stand-in for the SDK class com.applovin.impl.sdk.q (only the members the callers use).
package com.applovin.impl.sdk;

import java.util.HashMap;
import java.util.Map;

public class q {

    public final Map<String, Object> deviceInfo = new HashMap<>();
    public final Map<String, Object> appInfo = new HashMap<>();

    public Map<String, Object> b() {
        return deviceInfo;
    }

    public Map<String, Object> e() {
        return appInfo;
    }

    public final Map<String, Object> mediationInfo = new HashMap<>();

    public Map<String, Object> g() {
        return mediationInfo;
    }
}
