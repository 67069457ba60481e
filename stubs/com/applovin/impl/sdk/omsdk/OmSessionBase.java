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
}
