// Stand-in for the ad SDK class InteractionCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.audio;

public interface InteractionCallback {
    void addInteractionView(android.widget.FrameLayout parent) ;
    boolean isBarEnabled() ;
    boolean isLayoutEnabled() ;
    boolean isRewardGranted() ;
    void onExpressMessage(com.bytedance.sdk.component.adexpress.data.ExpressMessage message) ;
    void onRewardComplete(int method, long time) ;
    void updateButtons() ;
}
