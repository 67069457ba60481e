// Stand-in for the ad SDK class BridgeListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class BridgeListener {
    public void report(Object p0, Object p1, int p2) { }
    public void report(java.lang.String p0, java.lang.String p1) { }
    public void report(java.lang.String p0, java.lang.String p1, int p2) { }
}
