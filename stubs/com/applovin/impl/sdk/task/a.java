// Stand-in for the SDK class com.applovin.impl.sdk.task.a (only the members the callers use).
package com.applovin.impl.sdk.task;

public class a {
    public static Object e;

    public <R> R bb() {
        return null;
    }

    public <R> R aV() {
        return null;
    }

    public static Object b;

    public <R> R a(boolean p0) {
        return null;
    }

    public static Object d;

    public static Object c_3;

    public <R> R bc() {
        return null;
    }

    public <R> R aT() {
        return null;
    }

    public <R> R aU() {
        return null;
    }

    public <R> R ba() {
        return null;
    }

    public <R> R L() {
        return null;
    }

    public <R> R aZ() {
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

    public <R> R getAdIdNumber() {
        return null;
    }

    public <R> R g() {
        return null;
    }

    public <R> R f() {
        return null;
    }

    public <R> R m() {
        return null;
    }

    public <R> R l() {
        return null;
    }

    public <R> R getCreatedAtMillis() {
        return null;
    }

    public <R> R b() {
        return null;
    }

}
