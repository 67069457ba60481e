// Stand-in for the ad SDK class KeyGenerator (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public abstract class KeyGenerator {
    public abstract String buildKey(RequestInfo info);

    public abstract String buildUrlKey(RequestInfo info);
    public String generateKey(com.bytedance.sdk.component.loader.core.LoadContext p0) { return null; }
    public String generateRawKey(com.bytedance.sdk.component.loader.core.LoadContext p0) { return null; }
}
