// Stand-in for the ad SDK class PageProgressListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.report;

public class PageProgressListener {
    public void onPageLoaded(int p0) { }
    public void onProgress(int progress) { }
}
