// Stand-in for the ad SDK's cache sizing interface CacheConfig (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache;

import java.io.File;

public interface CacheConfig {
    long getDiskSize();

    int getMemorySize();

    boolean isMemoryEnabled();

    boolean isDiskEnabled();

    boolean isReady();

    File getDirectory();
}
