// Stand-in for the ad SDK class CallbackMethod (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class CallbackMethod {
    public Object call(com.bytedance.sdk.component.bridge.BridgeMessage p0, com.bytedance.sdk.component.bridge.CallContext p1) { return null; }
}
