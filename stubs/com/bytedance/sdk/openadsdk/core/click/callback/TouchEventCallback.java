// Stand-in for the ad SDK's touch event callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click.callback;

public interface TouchEventCallback {
    void onTouchCleared(android.view.View view, int state);
}
