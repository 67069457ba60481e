// Stand-in for the ad SDK class ViewIds (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class ViewIds {
    public static int CLOSE_BUTTON;
    public static int PLAYABLE_LOADING;
    public static int PLAY_BUTTON;
    public static int PRIMARY_WEBVIEW;
    public static int SECONDARY_WEBVIEW;
    public static int SOURCE_CONTENT_VIEW;
    public static int appIconId;
    public static int backupContainer;
    public static int bottomBarId;
    public static int ctaButtonId;
    public static int descriptionId;
    public static int dislikeIcon;
    public static Object downloadBar;
    public static String endCardId;
    public static Object endCardWebView;
    public static String landingAreaId;
    public static int mainImageId;
    public static Object playableLoading;
    public static int rootLayout;
    public static Object secondaryWebView;
    public static int topContainerId;
    public static Object topProxy;
    public static String videoAreaId;
    public static int videoBottomSpace;
    public static int videoContainer;
    public static int videoContainerId;
    public static String videoCoverId;
    public static String videoFrameId;
    public static String videoPlayId;
    public static String videoProgressId;
    public static int videoTopSpace;
    public static String videoViewId;
    public static int videoWrapper;
}
