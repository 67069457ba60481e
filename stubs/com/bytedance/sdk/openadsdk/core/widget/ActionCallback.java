// Stand-in for the ad SDK's action callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public interface ActionCallback {
    void onAction();
}
