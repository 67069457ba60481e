// Stand-in for the ad SDK class PageEventListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.report.monitor;

public class PageEventListener {
    public void onPageError(Object p0) { }
    public void onPageFinished() { }
    public void onPageStarted() { }
}
