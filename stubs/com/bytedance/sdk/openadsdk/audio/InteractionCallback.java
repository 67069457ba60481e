// Stand-in for the ad SDK's interaction callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.audio;

public interface InteractionCallback {
    void onRewardComplete(int method, long time);

    void onExpressMessage(com.bytedance.sdk.component.adexpress.data.ExpressMessage message);
}
