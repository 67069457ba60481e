// Stand-in for the SDK class com.applovin.impl.sdk.p (only the members the callers use).
package com.applovin.impl.sdk;

import java.util.HashMap;
import java.util.Map;

public class p {

    public final Map<String, Object> deviceInfo = new HashMap<>();
    public final Map<String, Object> appInfo = new HashMap<>();
    public com.applovin.impl.sdk.utils.d.a prefetchedInfo;

    public Map<String, Object> d() {
        return deviceInfo;
    }

    public Map<String, Object> h() {
        return appInfo;
    }

    public com.applovin.impl.sdk.utils.d.a l() {
        return prefetchedInfo;
    }

    public Map<String, Object> a(boolean includeAdvertisingInfo) {
        return deviceInfo;
    }

    public final Map<String, Object> mediationInfo = new HashMap<>();

    public Map<String, Object> b() {
        return mediationInfo;
    }

    public static class a {
        public double a;
        public double b;
    }

    public a location;

    public a m() {
        return location;
    }

    public String f() {
        return null;
    }
}
