// Stand-in for the ad SDK class LoadListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class LoadListener {
    public void onFailed(int p0, java.lang.String p1, java.lang.Throwable p2) { }
    public void onSuccess(java.lang.Object p0) { }
}
