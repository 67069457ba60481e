// Stand-in for the ad SDK's view id table (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class ViewIds {
    public static int videoViewId;
    public static int videoContainerId;
    public static int videoCoverId;
    public static int videoPlayId;
    public static int videoProgressId;
    public static int videoFrameId;
    public static int CLOSE_BUTTON;
    public static int PLAY_BUTTON;
    public static int videoWrapper;
    public static int downloadBar;
    public static int backupContainer;
    public static int endCardWebView;
    public static int secondaryWebView;
    public static int videoContainer;
    public static int videoTopSpace;
    public static int videoBottomSpace;
    public static int dislikeIcon;
    public static int playableLoading;
    public static int topProxy;
    public static int rootLayout;
    public static int videoAreaId;
    public static int landingAreaId;
    public static int bottomBarId;
    public static int endCardId;
    public static int PLAYABLE_LOADING;
    public static int PRIMARY_WEBVIEW;
    public static int SECONDARY_WEBVIEW;
    public static int SOURCE_CONTENT_VIEW;
    public static int topContainerId;
    public static int appIconId;
    public static int mainImageId;
    public static int descriptionId;
    public static int ctaButtonId;
}
