// Stand-in for the ad SDK class StateListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.listener;

public class StateListener {
    public void onComplete() { }
    public void onError() { }
    public void onProgress(int i) { }
}
