// Stand-in for the SDK class com.applovin.exoplayer2.aw (only the members the callers use).
package com.applovin.exoplayer2;

public class aw {
    public static class a {
    }

    public <R> R I() {
        return null;
    }

    public void c(int p0) {
    }

    public void a(float p0) {
    }

    public <R> R a(com.applovin.impl.adview.u p0) {
        return null;
    }

    public void w() {
    }

    public void a(boolean p0) {
    }

    public boolean a() {
        return false;
    }

    public void E() {
    }

    public <R> R x() {
        return null;
    }

    public <R> R H() {
        return null;
    }
}
