// Stand-in for the ad SDK class ContextUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ContextUtils {
    public static Object getState(android.content.Context p0) { return null; }
}
