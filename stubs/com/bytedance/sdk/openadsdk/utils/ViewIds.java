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
}
