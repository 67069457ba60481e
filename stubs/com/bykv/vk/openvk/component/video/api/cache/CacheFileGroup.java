// Stand-in for the ad SDK's video CacheFileGroup (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

import java.io.File;

public class CacheFileGroup {
    private final File[] files;
    private final int limit;

    public CacheFileGroup(File[] files, int limit) {
        this.files = files;
        this.limit = limit;
    }

    public File[] getFiles() {
        return files;
    }

    public int getLimit() {
        return limit;
    }
}
