// Stand-in for the ad SDK class ContextUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.util;

public class ContextUtils {
    public static android.content.Context isSupported(android.content.Context p0) { return null; }
}
