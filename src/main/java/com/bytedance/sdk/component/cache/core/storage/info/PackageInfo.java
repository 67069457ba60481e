/*
 * Holds the host app's package name and a name built around it, both filled from the CacheManager
 * context by refresh, which the static initializer runs once.
 */
package com.bytedance.sdk.component.cache.core.storage.info;

import com.bytedance.sdk.component.cache.CacheManager;
import text.StringDecoder;

public class PackageInfo
{

    public static String packageName = StringDecoder.decode("");

    public static String qualifiedName = StringDecoder.decode("") + packageName + StringDecoder.decode("");

    static {
        refresh();
    }


    public static void refresh() {
        // With no context yet, both fields keep their current values.
        if (CacheManager.getInstance().getContext() != null) {
            packageName = CacheManager.getInstance().getContext().getPackageName();
            qualifiedName = StringDecoder.decode("") + packageName + StringDecoder.decode("");
        }
    }
}
