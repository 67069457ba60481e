// Stand-in for the ad SDK's byte store interface ByteSource (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache;

import java.io.InputStream;

public interface ByteSource {
    Object get(Object key);

    boolean contains(Object key);

    InputStream getStream(String key);

    boolean putBytes(String key, byte[] bytes);
}
