// Stand-in for the ad SDK class ContentUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.util;

public class ContentUtils {
    public static boolean isValid(java.lang.String p0) { return false; }
}
