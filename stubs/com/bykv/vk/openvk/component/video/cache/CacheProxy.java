// Stand-in for the ad SDK's video CacheProxy (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.cache;

import java.io.IOException;

public interface CacheProxy {
    void close();

    long getContentLength() throws IOException;

    int read(long position, byte[] buffer, int offset, int length) throws IOException;
}
