// Stand-in for the SDK class com.applovin.impl.sdk.ad.d (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class d {
    public final String zoneId;

    public d(String zoneId) {
        this.zoneId = zoneId;
    }

    public static d a(String zoneId) {
        return new d(zoneId);
    }

    public String a() {
        return zoneId;
    }

    public com.applovin.mediation.MaxAdFormat format;

    public com.applovin.mediation.MaxAdFormat b() {
        return format;
    }
}
