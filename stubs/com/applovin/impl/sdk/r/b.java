// Stand-in for the SDK class com.applovin.impl.sdk.r.b (only the members the callers use).
package com.applovin.impl.sdk.r;

public class b {

    public double latitude;
    public double longitude;

    public double a() {
        return latitude;
    }

    public double b() {
        return longitude;
    }
}
