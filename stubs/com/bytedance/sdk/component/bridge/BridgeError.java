// Stand-in for the ad SDK class BridgeError (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class BridgeError extends java.lang.RuntimeException {
    public BridgeError() { }
    public BridgeError(int p0) { }
    public BridgeError(int p0, java.lang.String p1) { }
    public Object code;
}
