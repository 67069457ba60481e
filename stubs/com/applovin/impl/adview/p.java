// Stand-in for the SDK class com.applovin.impl.adview.p (only the members the callers use).
package com.applovin.impl.adview;

public class p {
    public boolean c() {
        return false;
    }
}
