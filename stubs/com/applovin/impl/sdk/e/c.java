// Stand-in for the SDK class com.applovin.impl.sdk.e.c (only the members the callers use).
package com.applovin.impl.sdk.e;

public class c {
    public static class a {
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
}
