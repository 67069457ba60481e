// Stand-in for the ad SDK class CallContext (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public CallContext() { }
    public CallContext(java.lang.String p0, com.bytedance.sdk.component.bridge.Permission p1, com.bytedance.sdk.component.bridge.CallContext.CallContextListener p2) { }
    public static class CallContextListener {
    }
}
