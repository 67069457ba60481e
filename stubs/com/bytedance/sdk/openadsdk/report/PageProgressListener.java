// Stand-in for the ad SDK's page progress listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.report;

public interface PageProgressListener {
    void onPageLoaded(int historyFlag);
}
