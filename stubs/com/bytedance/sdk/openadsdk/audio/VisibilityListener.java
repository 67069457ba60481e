// Stand-in for the ad SDK class VisibilityListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.audio;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility) ;
    default String setAdId(java.lang.String p0) { return null; }
    default Object setAdModel(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    default void setExtraParams(java.util.Map<java.lang.String,java.lang.Object> p0) { }
}
