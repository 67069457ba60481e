// Stand-in for the ad SDK class ViewSizeSupplier (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.audio;

public interface ViewSizeSupplier {
    int getViewHeight() ;
    int getViewWidth() ;
}
