// Stand-in for the ad SDK class IntentUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class IntentUtils {
    public static void startActivity(android.content.Context p0, android.content.Intent p1, Object p2) { }
}
