// Stand-in for the ad SDK class TouchEventCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.click.callback;

public interface TouchEventCallback {
    void onClick(android.view.View view, float downX, float downY, float upX, float upY, android.util.SparseArray<com.bytedance.sdk.openadsdk.core.click.model.TouchPoint> events, boolean scrolled) ;
    void onTouchCleared(android.view.View view, int state) ;
}
