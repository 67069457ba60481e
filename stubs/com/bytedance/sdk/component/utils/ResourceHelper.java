// Stand-in for the ad SDK's resource helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ResourceHelper {
    public static int getAnimId(android.content.Context p0, java.lang.String p1) { return 0; }
}
