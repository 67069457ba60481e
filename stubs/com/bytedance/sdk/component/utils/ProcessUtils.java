// Stand-in for the ad SDK's process property lookup (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ProcessUtils {
    public static String query(android.content.Context context, String key) { return null; }
}
