// Stand-in for the ad SDK's batch result callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.task;

public interface ResultCallback {
    void onResult(java.util.List<com.bytedance.sdk.component.dispatch.ResponseItem> results);
}
