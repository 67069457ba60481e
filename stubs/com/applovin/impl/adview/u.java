// Stand-in for the SDK class com.applovin.impl.adview.u (only the members the callers use): web-view overlay settings of an ad.
package com.applovin.impl.adview;

public class u {
    public boolean fadeEnabled;
    public long fadeDurationMillis;

    public boolean e() {
        return fadeEnabled;
    }

    public long f() {
        return fadeDurationMillis;
    }
}
