// Stand-in for the SDK class com.applovin.impl.sdk.utils.ResourceUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class ResourceUtils {
    public static int getColor(int colorResourceId, android.content.Context context) {
        return context.getResources().getColor(colorResourceId, null);
    }
}
