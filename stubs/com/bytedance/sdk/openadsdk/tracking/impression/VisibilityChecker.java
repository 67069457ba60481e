// Stand-in for the ad SDK class VisibilityChecker (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.tracking.impression;

public class VisibilityChecker {
    public static boolean isViewVisible(android.view.View p0) { return false; }
    public static boolean isViewVisible(android.view.View p0, boolean p1) { return false; }
}
