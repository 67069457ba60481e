// Stand-in for the SDK device data collector that sdk.o_2.L() hands out (only the members the callers use).
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.utils.d;

public class DeviceDataCollector {

    public final d.a deviceInfo = new d.a();

    public d.a d() {
        return deviceInfo;
    }

    public d.a B() {
        return deviceInfo;
    }

    public d.b C() {
        return deviceInfo.c();
    }

    public com.applovin.impl.sdk.r.b location;

    public com.applovin.impl.sdk.r.b a() {
        return location;
    }

    public String v() {
        return null;
    }
}
