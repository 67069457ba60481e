// Stand-in for the ad SDK class AdModel (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdModel {
    public static com.bytedance.sdk.openadsdk.core.model.AdModel create() { return null; }
    public static com.bykv.vk.openvk.component.video.api.model.VideoModel createVideoModel(java.lang.String p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1) { return null; }
    public android.widget.LinearLayout findViewById(int p0) { return null; }
    public int getActionType() { return 0; }
    public String getAdId() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdInfo getAdInfo() { return null; }
    public int getAdSlotType() { return 0; }
    public String getAdSource() { return null; }
    public int getAdStyle() { return 0; }
    public int getAdType() { return 0; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getAlternateVideo() { return null; }
    public Object getAppDetail() { return null; }
    public Object getAppInfo() { return null; }
    public float getAspectRatio() { return 0f; }
    public java.lang.CharSequence getBidResponse() { return null; }
    public int getCacheDirId() { return 0; }
    public int getCacheType() { return 0; }
    public int getClickCount() { return 0; }
    public int getClickReportMode() { return 0; }
    public Object getClickTracking() { return null; }
    public java.util.List<java.lang.String> getClickTrackingUrls() { return null; }
    public int getCommentCount() { return 0; }
    public long getCreateTime() { return 0L; }
    public String getCreativeId() { return null; }
    public int getCreativeType() { return 0; }
    public Object getDeepLink() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdModel getDescription() { return this; }
    public java.lang.String getDescriptionText() { return null; }
    public String getDisplayName() { return null; }
    public float getDisplayPercent() { return 0f; }
    public int getDuration() { return 0; }
    public String getDurationStr() { return null; }
    public Object getEventExtra() { return null; }
    public String getEventTag() { return null; }
    public String getExtJson() { return null; }
    public Object getExtra() { return null; }
    public Object getExtraFlag() { return null; }
    public Object getExtraInfo() { return null; }
    public String getExtraJson() { return null; }
    public Object getExtraMap() { return null; }
    public String getGeckoChannel() { return null; }
    public String getIcon() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.KeyValueItem getImageInfo() { return null; }
    public int getImageMode() { return 0; }
    public String getImageUrl() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.model.KeyValueItem> getImages() { return null; }
    public int getInteractionType() { return 0; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.model.KeyValueItem> getItems() { return null; }
    public int getLayoutMode() { return 0; }
    public boolean getLayoutOverride() { return false; }
    public int getLoadProgress() { return 0; }
    public Object getLogExtra() { return null; }
    public String getMaterialId() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdModel.MaterialInfo getMaterialInfo() { return null; }
    public Object getMaterialMeta() { return null; }
    public Object getNativeAdInfo() { return null; }
    public int getOrientation() { return 0; }
    public int getPlacementType() { return 0; }
    public int getPlayMode() { return 0; }
    public int getPlayPercent() { return 0; }
    public int getPlayableDuration() { return 0; }
    public String getPrice() { return null; }
    public java.lang.String getReferrer() { return null; }
    public int getRenderType() { return 0; }
    public int getReportType() { return 0; }
    public String getRequestId() { return null; }
    public Object getRequestInfo() { return null; }
    public int getScaleType() { return 0; }
    public Object getScore() { return null; }
    public int getSequenceId() { return 0; }
    public String getSessionId() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings() { return null; }
    public int getShowCount() { return 0; }
    public long getShowDuration() { return 0L; }
    public int getSkipOffset() { return 0; }
    public String getSlotId() { return null; }
    public Object getSlotModel() { return null; }
    public int getSlotType() { return 0; }
    public Object getSource() { return null; }
    public java.lang.String getSourceText() { return null; }
    public int getSourceType() { return 0; }
    public int getStatusCode() { return 0; }
    public String getTargetUrl() { return null; }
    public org.json.JSONObject getTemplate() { return null; }
    public int getTemplateId() { return 0; }
    public java.lang.String getTitleText() { return null; }
    public Object getTrackingConfig() { return null; }
    public java.util.List<java.lang.String> getTrackingUrls() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideo() { return null; }
    public int getVideoClickType() { return 0; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoParams getVideoParams() { return null; }
    public int getVideoSourceType() { return 0; }
    public String getVideoTag() { return null; }
    public boolean hasClickTracking() { return false; }
    public boolean hasPlayable() { return false; }
    public boolean hasTrackingUrls() { return false; }
    public static boolean hasVideo(java.lang.Object p0) { return false; }
    public int hashCode() { return 0; }
    public boolean isActive() { return false; }
    public boolean isCacheReportNeeded() { return false; }
    public boolean isClickHandled() { return false; }
    public boolean isClickThrough() { return false; }
    public boolean isClicked() { return false; }
    public boolean isCompleted() { return false; }
    public boolean isDislikeEnabled() { return false; }
    public boolean isDownloadEnabled() { return false; }
    public boolean isFinishing() { return false; }
    public boolean isFlagged() { return false; }
    public boolean isImageAd() { return false; }
    public boolean isInteractionDisabled() { return false; }
    public static boolean isInteractionStyle(java.lang.Object p0) { return false; }
    public boolean isInteractive() { return false; }
    public static boolean isInvalid(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public boolean isLandingPage() { return false; }
    public boolean isLoadTimeTrackingEnabled() { return false; }
    public static boolean isNativeRender(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public boolean isOmidEnabled() { return false; }
    public boolean isPaused() { return false; }
    public boolean isPlayable() { return false; }
    public boolean isPreloadDisabled() { return false; }
    public boolean isPreloadable() { return false; }
    public boolean isPreloaded() { return false; }
    public boolean isReadyToShow() { return false; }
    public boolean isShowReported() { return false; }
    public static boolean isValid(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public boolean isVerified() { return false; }
    public static boolean isVideoAd(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public void markClicked() { }
    public void markShowReported() { }
    public static long parseCreateTime(java.lang.String p0) { return 0L; }
    public void parseJson(org.json.JSONObject p0) { }
    public static int parseRate(java.lang.String p0) { return 0; }
    public static long parseTime(java.lang.String p0) { return 0L; }
    public com.bytedance.sdk.component.bridge.BaseMethod put(java.lang.String p0, java.lang.String p1) { return null; }
    public Object runOnUiThread(java.lang.Runnable p0) { return null; }
    public void setClickHandled(boolean p0) { }
    public void setClicked(boolean p0) { }
    public void setCurrentPosition(long p0) { }
    public void setInteractionType(int p0) { }
    public void setLogId(java.lang.String p0) { }
    public void setVerifyPending(boolean p0) { }
    public static boolean supportsImpressionCheck(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public void updateExtraInfo(java.lang.Object p0, int p1) { }
    public int when() { return 0; }
    public static class MaterialInfo {
        public java.lang.String getKey() { return null; }
        public String getMaterialUrl() { return null; }
        public String getResourceKey() { return null; }
        public String getUrl() { return null; }
    }
}
