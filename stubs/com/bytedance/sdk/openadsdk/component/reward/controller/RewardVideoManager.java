// Stand-in for the ad SDK's reward video manager (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class RewardVideoManager {
    public void onDownloadStarted() { }
    public com.bytedance.sdk.openadsdk.core.click.VideoClickHandler.VideoProgressProvider getProgressProvider() { return null; }
}
