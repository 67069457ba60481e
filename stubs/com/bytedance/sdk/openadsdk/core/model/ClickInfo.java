// Stand-in for the ad SDK class ClickInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class ClickInfo {
    public static class Builder {
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setDownX(float p0) { return this; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setDownY(float p0) { return this; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setUpX(float p0) { return this; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setUpY(float p0) { return this; }
        public int setViewHeight(int p0) { return 0; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setViewWidth(int p0) { return this; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setViewX(int p0) { return this; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setViewY(int p0) { return this; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setX(java.lang.Object p0) { return this; }
        public com.bytedance.sdk.openadsdk.core.model.ClickInfo.Builder setY(float p0) { return this; }
    }
}
