// Stand-in for the ad SDK's tracking-url cache CacheTracker (not in the first commit): only the members its callers use; tracking is not rebuilt.
package com.bytedance.sdk.component.dispatch2;

import java.util.List;
import java.util.Map;

public class CacheTracker {
    private static final CacheTracker INSTANCE = new CacheTracker();

    public static CacheTracker getInstance() { return INSTANCE; }

    public void evict(String container) { }

    public void preload(String container, List<String> urls, boolean overwrite, Map<String, String> metadata) { }
}
