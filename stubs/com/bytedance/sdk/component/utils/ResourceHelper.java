// Stand-in for the ad SDK class ResourceHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ResourceHelper {
    public static int getAnimId(android.content.Context p0, java.lang.String p1) { return 0; }
}
