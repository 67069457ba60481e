// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public interface CacheConfig {
    java.io.File getDirectory() ;
    default int getDiskSize() { return 0; }
    int getMemorySize();
    boolean isDiskEnabled() ;
    boolean isMemoryEnabled() ;
    boolean isReady() ;
}
