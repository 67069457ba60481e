// Stand-in for the SDK class com.applovin.impl.sdk.omsdk.OmSessionBase (only the members the callers use).
package com.applovin.impl.sdk.omsdk;

public class OmSessionBase {
    public void execute(String p0, Object p1) {
    }

    public Object sdk;

    public Object tag;

    public Object logger;

    public void b() {
    }
}
