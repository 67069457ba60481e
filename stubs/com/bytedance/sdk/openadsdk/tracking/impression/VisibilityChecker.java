// Stand-in for the ad SDK's view visibility check (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.tracking.impression;

public class VisibilityChecker {
    public static boolean isViewVisible(android.view.View view) { return false; }
    public static boolean isViewVisible(android.view.View view, boolean largeArea) { return false; }
}
