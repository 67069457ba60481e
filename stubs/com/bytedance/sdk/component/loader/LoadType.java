// Stand-in for the ad SDK class LoadType (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public enum LoadType {
    MEMORY, DISK, NETWORK, BITMAP
}
