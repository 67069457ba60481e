// Stand-in for the SDK class com.applovin.impl.sdk.omsdk.OmSessionBase (only the members the callers use).
package com.applovin.impl.sdk.omsdk;

public class OmSessionBase {
    public OmSessionBase() {
    }

    public void execute(String p0, Object p1) {
    }

    public Object sdk;

    public Object tag;

    public Object logger;

    public void b() {
    }

    public void e() {
    }

    public void c() {
    }

    public OmSessionBase(com.applovin.impl.tracking.Ad2 p0) {
    }

    public void d() {
    }

    public void m() {
    }

    public void l() {
    }

    public void a(Object p0) {
    }

    public void i() {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void a(Object p0, java.util.List p1) {
    }

    public void k() {
    }

    public void j() {
    }

    public void n() {
    }

    public void o() {
    }

    public void a(String p0) {
    }
}
