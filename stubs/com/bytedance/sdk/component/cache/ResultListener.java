// Stand-in for the ad SDK class ResultListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public class ResultListener {
    public void onResult(java.lang.String p0, java.lang.String p1) { }
}
