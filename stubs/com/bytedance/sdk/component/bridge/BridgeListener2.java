// Stand-in for the ad SDK class BridgeListener2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class BridgeListener2 {
    public void onHandlerAdded(java.lang.String p0) { }
}
