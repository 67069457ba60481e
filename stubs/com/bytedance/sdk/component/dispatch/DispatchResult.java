// Stand-in for the ad SDK class DispatchResult (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.dispatch;

public class DispatchResult {
    public DispatchResult() { }
    public DispatchResult(java.lang.Object p0, int p1, java.lang.Object p2, boolean p3, java.lang.String p4) { }
    public int code;
    public int duration;
    public boolean isDownFailure;
    public boolean success;
}
