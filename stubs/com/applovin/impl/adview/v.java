// Stand-in for the SDK class com.applovin.impl.adview.v (only the members the callers use).
package com.applovin.impl.adview;

public class v {
    public Object b() {
        return null;
    }

    public Object getIdentifier() {
        return null;
    }

    public void a() {
    }
}
