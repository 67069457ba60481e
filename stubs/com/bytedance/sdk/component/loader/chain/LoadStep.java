// Stand-in for the ad SDK class LoadStep (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.chain;

public class LoadStep {
    public com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext get(java.lang.String p0) { return null; }
    public String name() { return null; }
    public void process(com.bytedance.sdk.component.loader.core.LoadContext context) { }
}
