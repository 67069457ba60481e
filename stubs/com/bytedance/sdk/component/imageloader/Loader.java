// Stand-in for the ad SDK's image loader (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public interface Loader {
    FetchTask load(String url);
    java.io.InputStream getCacheStream(String url, String ttl);
    boolean isCached(String url, String ttl, String userId);
}
