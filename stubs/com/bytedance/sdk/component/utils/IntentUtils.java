// Stand-in for the ad SDK's intent launcher (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class IntentUtils {
    public static void startActivity(android.content.Context context, android.content.Intent intent, Object callback) { }
}
