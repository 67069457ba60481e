// Stand-in for the ad SDK class ActivityUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ActivityUtils {
    public static android.app.Activity findActivity(com.bytedance.sdk.component.widget.SSWebView p0) { return null; }
}
