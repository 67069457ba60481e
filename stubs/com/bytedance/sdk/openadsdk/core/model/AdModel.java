// Stand-in for the ad SDK class AdModel (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdModel {
    public static com.bytedance.sdk.openadsdk.core.model.AdModel create() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdInfo getAdInfo() { return null; }
    public int getAdType() { return 0; }
    public int getDuration() { return 0; }
    public String getEventTag() { return null; }
    public Object getExtra() { return null; }
    public Object getExtraInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.KeyValueItem icon;
    public com.bytedance.sdk.openadsdk.core.model.KeyValueItem getIcon() { return icon; }
    public int getOrientation() { return 0; }
    public String getRequestId() { return null; }
    public String getSessionId() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings() { return null; }
    public int getSkipOffset() { return 0; }
    public Object getSource() { return null; }
    public int getSourceType() { return 0; }
    public int getStatusCode() { return 0; }
    public com.bytedance.sdk.openadsdk.core.model.AdTemplate getTemplate() { return null; }
    public int getTemplateId() { return 0; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public boolean isCompleted() { return false; }
    public static boolean isInvalid(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public boolean isPreloaded() { return false; }
    public static boolean isValid(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public void parseJson(org.json.JSONObject p0) { }
    public void setLogId(java.lang.String p0) { }
    public int when() { return 0; }
    public com.bytedance.sdk.openadsdk.core.model.AppInfo getAppInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.DeepLink getDeepLink() { return null; }
    public int getReportType() { return 0; }
    public boolean isClickHandled() { return false; }
    public void setClickHandled(boolean handled) { }
    public static class MaterialInfo {
        public java.lang.String getKey() { return null; }
        public String getUrl() { return null; }
        public String resourceKey;
        public String getResourceKey() { return resourceKey; }
    }
    public boolean isFlagged() { return false; }
    public boolean isPlayable() { return false; }
    public com.bytedance.sdk.openadsdk.core.model.AdInfo getNativeAdInfo() { return null; }
    public int getCreativeType() { return 0; }
    public long getShowDuration() { return 0L; }
    public String getDurationStr() { return null; }
    public String getReferrer() { return null; }
    public com.bytedance.sdk.openadsdk.AdSlot getSlotModel() { return null; }
    public String getRequestInfo() { return null; }
    public long getCreateTime() { return 0L; }
    public String getPrice() { return null; }
    public java.util.Map<String, Object> getExtraMap() { return null; }
    public boolean isInteractive() { return false; }
    public java.util.List<String> getTrackingUrls() { return null; }
    public java.util.List<String> getClickTrackingUrls() { return null; }
    public int getPlacementType() { return 0; }
    public static long parseCreateTime(String text) { return 0L; }
    public int getAdStyle() { return 0; }
    public org.json.JSONObject getExtraJson() { return null; }
    public String getMaterialId() { return null; }
    public String getBidResponse() { return null; }
    public int getClickCount() { return 0; }
    public int getShowCount() { return 0; }
    public static long parseTime(String text) { return 0L; }
    public static int parseRate(String text) { return 0; }
    public static boolean isVideoAd(com.bytedance.sdk.openadsdk.core.model.AdModel adModel) { return false; }
    public boolean isImageAd() { return false; }
    public int getRenderType() { return 0; }
    public String getImageUrl() { return null; }
    public String getTargetUrl() { return null; }
    public org.json.JSONObject getExtJson() { return null; }
    public boolean isLoadTimeTrackingEnabled() { return false; }
    public String getAdId() { return null; }
    public int getAdSlotType() { return 0; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideo() { return null; }
    public void markShowReported() { }
    public boolean isCacheReportNeeded() { return false; }
    public boolean hasTrackingUrls() { return false; }
    public boolean isShowReported() { return false; }
    public int getInteractionType() { return 0; }
    public static boolean supportsImpressionCheck(com.bytedance.sdk.openadsdk.core.model.AdModel adModel) { return false; }
    public Object getTrackingConfig() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoParams getVideoParams() { return null; }
    public int getExtraFlag() { return 0; }
    public int getCacheDirId() { return 0; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo alternateVideo;
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getAlternateVideo() { return alternateVideo; }
    public MaterialInfo materialInfo;
    public MaterialInfo getMaterialInfo() { return materialInfo; }
    public String title;
    public String getTitle() { return title; }
    public final java.util.List<com.bytedance.sdk.openadsdk.core.model.KeyValueItem> items = new java.util.ArrayList<>();
    public java.util.List<com.bytedance.sdk.openadsdk.core.model.KeyValueItem> getItems() { return items; }
    public String description;
    public String getDescription() { return description; }
    public int score;
    public int getScore() { return score; }
    public int commentCount;
    public int getCommentCount() { return commentCount; }
    public int imageMode;
    public int getImageMode() { return imageMode; }
    public com.bytedance.sdk.openadsdk.core.model.AppDetail appDetail;
    public com.bytedance.sdk.openadsdk.core.model.AppDetail getAppDetail() { return appDetail; }
    public static com.bykv.vk.openvk.component.video.api.model.VideoModel createVideoModel(String cacheDir, AdModel adModel) {
        return new com.bykv.vk.openvk.component.video.api.model.VideoModel(cacheDir, adModel.getVideoParams(), null, 0, 0);
    }
    public int getSequenceId() { return 0; }
    public String getAdSource() { return null; }
    public void markClicked() { }
    public boolean isClicked() { return false; }
    public void setClicked(boolean clicked) { }
    public org.json.JSONObject getEventExtra() { return null; }
    public boolean hasClickTracking() { return false; }
    public com.bytedance.sdk.openadsdk.core.model.ClickTracking getClickTracking() { return null; }
    public int getClickReportMode() { return 0; }
    public int getActionType() { return 0; }
    public boolean isVerified() { return false; }
    public void setVerifyPending(boolean verifyPending) { }
    public int getSlotType() { return 0; }
    public static boolean hasVideo(com.bytedance.sdk.openadsdk.core.model.AdModel adModel) { return false; }
    public int getPlayMode() { return 0; }
    public int getVideoClickType() { return 0; }
    public void setInteractionType(int interactionType) { }
    public String getVideoTag() { return null; }
    public int getVideoSourceType() { return 0; }
    public com.bytedance.sdk.openadsdk.core.data.AdData adData;
    public com.bytedance.sdk.openadsdk.core.data.AdData getAdData() { return adData; }
    public int getScaleType() { return 0; }
    public boolean isOmidEnabled() { return false; }
    public float getDisplayPercent() { return 0F; }
    public Object getLayoutOverride() { return null; }
    public int getLayoutMode() { return 0; }
    public long currentPosition;
    public void setCurrentPosition(long currentPosition) { this.currentPosition = currentPosition; }
    public boolean hasPlayable() { return false; }
    public String getCreativeId() { return null; }
    public int getPlayableDuration() { return 0; }
    public static boolean isNativeRender(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public Object getMaterialMeta() { return null; }
    public boolean isLandingPage() { return false; }
    public boolean isPreloadDisabled() { return false; }
    public String getGeckoChannel() { return null; }
    public float getAspectRatio() { return 0; }
    public String getSlotId() { return null; }
    public String getLogExtra() { return null; }
    public boolean isClickThrough() { return false; }
    public String getDisplayName() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.KeyValueItem getImageInfo() { return null; }
    public void updateExtraInfo(java.lang.Object p0, int p1) { }
    public String getTitleText() { return null; }
    public String getDescriptionText() { return null; }
    public String getSourceText() { return null; }
    public boolean isPreloadable() { return false; }
    public float getLoadProgress() { return 0; }
    public boolean isInteractionDisabled() { return false; }
    public int getPlayPercent() { return 0; }
    public boolean isPlayableProgressEnabled() { return false; }
    public static boolean isPlayableAd(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public boolean isDownloadEnabled() { return false; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.model.KeyValueItem> getImages() { return null; }
    public static boolean isInteractionStyle(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return false; }
    public boolean isDislikeEnabled() { return false; }
    public boolean isValid() { return false; }
}
