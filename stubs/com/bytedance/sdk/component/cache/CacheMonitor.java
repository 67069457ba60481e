// Stand-in for the ad SDK class CacheMonitor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public interface CacheMonitor {
    boolean accepts(android.content.Context p0);
    boolean canSend(android.content.Context p0);
    com.bytedance.sdk.component.task2.HttpConnection createConnection();
    com.bytedance.sdk.component.cache2.CacheEntry createStatsEntry(org.json.JSONObject p0);
    java.lang.String decode(java.lang.String p0);
    String decompress(java.lang.String p0);
    String decrypt(String str) ;
    default String encode(java.lang.String p0) { return null; }
    String encrypt(String s) ;
    String getCachePath() ;
    default Object getCacheStore() { return null; }
    String getConfigKey() ;
    com.bytedance.sdk.component.event.log.EventStore getEventStore() ;
    java.util.concurrent.Executor getExecutor();
    default java.util.concurrent.Executor getFallbackExecutor() { return null; }
    com.bytedance.sdk.component.task2.HttpConnection getHttpConnection() ;
    default com.bytedance.sdk.component.cache.Request getLatestFailedRequest() { return null; }
    default String getLogTag() { return null; }
    default int getMode() { return 0; }
    default java.util.concurrent.Executor getNormalExecutor() { return null; }
    default com.bytedance.sdk.component.cache.core.RequestConfig getRequest() { return null; }
    java.util.concurrent.Executor getSecondaryExecutor() ;
    default int getStatus() { return 0; }
    int getUploadStrategy() ;
    default java.util.concurrent.Executor getUrgentExecutor() { return null; }
    default com.bytedance.sdk.component.event.tracker.UriSender getUriSender() { return null; }
    default int getUrlMode() { return 0; }
    default String getUserAgent() { return null; }
    default boolean isAllowed(android.content.Context p0) { return false; }
    boolean isDebugEnabled() ;
    default boolean isDebugLogEnabled() { return false; }
    default boolean isDetailEnabled() { return false; }
    boolean isEncryptionEnabled() ;
    default boolean isHistoryEnabled() { return false; }
    default boolean isLogEnabled() { return false; }
    boolean isNetworkAvailable(android.content.Context context) ;
    boolean isReportEnabled() ;
    boolean isServiceRunning() ;
    default boolean isStatsEnabled() { return false; }
    boolean isStrictMode() ;
    boolean isTestEnvironment() ;
    default boolean isTrackEnabled() { return false; }
    default void onFailure(com.bytedance.sdk.component.http.client.Request p0, java.lang.Exception p1) { }
    default void onRequestResult(boolean p0) { }
    default void onResponse(com.bytedance.sdk.component.http.client.Request p0, com.bytedance.sdk.component.http.client.NetworkResponse p1) { }
    void onRetryResult(boolean z) ;
    default void onTrackResult(boolean p0, int p1, Object p2, java.lang.String p3, long p4) { }
    void onUploadResult(boolean success, int code, String message, String extra, long time) ;
    com.bytedance.sdk.component.cache2.CacheEntry parseEntry(org.json.JSONObject jsonObject) ;
    default void prepare() { }
    void recordRetry() ;
    default String rewriteUrl(java.lang.String p0) { return null; }
}
