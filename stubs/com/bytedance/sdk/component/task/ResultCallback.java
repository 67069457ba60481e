// Stand-in for the ad SDK class ResultCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.task;

public class ResultCallback {
    public void onResult(java.util.List<com.bytedance.sdk.component.dispatch.ResponseItem> p0) { }
}
