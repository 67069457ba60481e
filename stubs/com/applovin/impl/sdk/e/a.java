// Stand-in for the SDK class com.applovin.impl.sdk.e.a (only the members the callers use).
package com.applovin.impl.sdk.e;

public class a {
    public Object a() {
        return null;
    }

    public Object b_3;

    public Object c_3;

    public <R> R c() {
        return null;
    }

    public <R> R b() {
        return null;
    }

    public <R> R g() {
        return null;
    }

    public <R> R getType() {
        return null;
    }

    public <R> R getAdIdNumber() {
        return null;
    }

    public <R> R aB() {
        return null;
    }

    public <R> R j() {
        return null;
    }

    public <R> R Q() {
        return null;
    }

    public void a(boolean p0) {
    }

    public <R> R a(android.net.Uri p0) {
        return null;
    }

    public <R> R getSize() {
        return null;
    }

    public <R> R f() {
        return null;
    }

    public <R> R getCreatedAtMillis() {
        return null;
    }

    public <R> R L() {
        return null;
    }

    public <R> R q() {
        return null;
    }

    public <R> R isOpenMeasurementEnabled() {
        return null;
    }

    public <R> R a(String p0) {
        return null;
    }

    public <R> R i() {
        return null;
    }

    public <R> R aR() {
        return null;
    }

    public <R> R e() {
        return null;
    }

    public <R> R e(boolean p0) {
        return null;
    }

    public Object d;

    public a(String p0, com.applovin.impl.sdk.o_2 p1) {
    }

    public Object call() {
        return null;
    }
}
