// Stand-in for the ad SDK's view size supplier (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.audio;

public interface ViewSizeSupplier {
    int getViewHeight();

    int getViewWidth();
}
