// Stand-in for the ad SDK class CacheMonitor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public interface CacheMonitor {
    boolean accepts(android.content.Context p0);
    java.lang.String decode(java.lang.String p0);
    String decrypt(String str) ;
    default String encode(java.lang.String p0) { return null; }
    String encrypt(String s) ;
    String getCachePath() ;
    java.util.concurrent.Executor getExecutor();
    default int getMode() { return 0; }
    default com.bytedance.sdk.component.cache.core.RequestConfig getRequest() { return null; }
    default int getStatus() { return 0; }
    default String getUserAgent() { return null; }
    boolean isDebugEnabled() ;
    default void onFailure(com.bytedance.sdk.component.http.client.Request p0, java.lang.Exception p1) { }
}
