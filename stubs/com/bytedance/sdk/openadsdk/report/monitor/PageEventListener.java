// Stand-in for the ad SDK's page event listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.monitor;

public interface PageEventListener {
    void onPageStarted();
    void onPageFinished();
    void onPageError(String error);
}
