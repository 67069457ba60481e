// Stand-in for the ad SDK class TemplateUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.util;

public class TemplateUtils {
    public static boolean isDynamic(java.lang.String p0) { return false; }
}
