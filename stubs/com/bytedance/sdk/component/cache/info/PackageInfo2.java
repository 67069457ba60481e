// Stand-in for the ad SDK class PackageInfo2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.info;

public class PackageInfo2 {
    public static String qualifiedName;
}
