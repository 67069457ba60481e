// Stand-in for the SDK class com.applovin.impl.sdk.e.c (only the members the callers use).
package com.applovin.impl.sdk.e;

public class c {
    public static class a {
        public Object a(android.net.Uri localVideoUri) {
            return null;
        }

    }

    public <R> R a() {
        return null;
    }

    public <R> R a(int p0) {
        return null;
    }

    public <R> R n() {
        return null;
    }

    public <R> R m() {
        return null;
    }

    public <R> R f() {
        return null;
    }

    public <R> R h() {
        return null;
    }

    public <R> R k() {
        return null;
    }

    public <R> R a(String p0) {
        return null;
    }

    public <R> R l() {
        return null;
    }

    public <R> R i() {
        return null;
    }

    public <R> R b() {
        return null;
    }

    public <R> R b(String p0) {
        return null;
    }

    public <R> R e() {
        return null;
    }

    public Object g;

    public Object h;

    public Object f_3;

    public <R> R c() {
        return null;
    }

    public static <R> R a(Object p0) {
        return null;
    }

    public c(String p0, com.applovin.impl.sdk.ad.e p1, com.applovin.impl.sdk.d.e p2, com.applovin.impl.sdk.o_2 p3, com.applovin.impl.sdk.e.a p4) {
    }

    public Object a(android.net.Uri uri) {
        return null;
    }

    public c(String p0, com.applovin.impl.sdk.ad.e p1, java.util.List p2, boolean p3, com.applovin.impl.sdk.d.e p4, com.applovin.impl.sdk.o_2 p5, Object p6) {
    }

}
