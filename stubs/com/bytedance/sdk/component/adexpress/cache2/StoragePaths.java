// Stand-in for the ad SDK class StoragePaths (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.cache2;

public class StoragePaths {
    public static java.io.File getRootDir() { return null; }
}
