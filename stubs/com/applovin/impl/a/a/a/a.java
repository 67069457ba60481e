// Stand-in for the SDK class com.applovin.impl.a.a.a.a (only the members the callers use).
package com.applovin.impl.a.a.a;

public class a {
    public final Object ad;
    public final long createdAtMillis;

    public a(Object ad, long createdAtMillis) {
        this.ad = ad;
        this.createdAtMillis = createdAtMillis;
    }

    public Object c() {
        return null;
    }

    public String d() {
        return null;
    }

    public <R> R getFormat() {
        return null;
    }

    public <R> R p() {
        return null;
    }

}
