// Stand-in for the ad SDK's network helpers (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetUtils {
    public static String getMimeType(android.content.Context context, String url) { return null; }
}
