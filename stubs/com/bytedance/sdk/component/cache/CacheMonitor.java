// Stand-in for the ad SDK class CacheMonitor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public interface CacheMonitor {
    default boolean accepts(android.content.Context p0) { return false; }
    default java.lang.String decode(java.lang.String p0) { return null; }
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
    default boolean isLogEnabled() { return false; }
    default String getLogTag() { return null; }
    default java.util.concurrent.Executor getFallbackExecutor() { return null; }
    default java.util.concurrent.Executor getNormalExecutor() { return null; }
    default java.util.concurrent.Executor getUrgentExecutor() { return null; }
    default boolean isStatsEnabled() { return false; }
    default boolean isDebugLogEnabled() { return false; }
    default boolean isHistoryEnabled() { return false; }
    default boolean isDetailEnabled() { return false; }
    default boolean isAllowed(android.content.Context context) { return false; }
    default String decompress(String data) { return data; }
    default com.bytedance.sdk.component.cache2.CacheEntry createStatsEntry(org.json.JSONObject stats) { return null; }
    default com.bytedance.sdk.component.cache.Request getLatestFailedRequest() { return null; }
    default boolean isTrackEnabled() { return false; }
    default void prepare() { }
    default boolean canSend(android.content.Context context) { return false; }
    default int getUrlMode() { return 0; }
    default com.bytedance.sdk.component.task2.HttpConnection createConnection() { return null; }
    default void onRequestResult(boolean success) { }
    default void onTrackResult(boolean success, int code, Object message, String url, long time) { }
    default com.bytedance.sdk.component.event.tracker.UriSender getUriSender() { return null; }
    default void onFailure(com.bytedance.sdk.component.http.client.Request p0, java.lang.Exception p1) { }
    default boolean isNetworkAvailable(android.content.Context context) { return false; }
    default com.bytedance.sdk.component.cache2.CacheEntry parseEntry(org.json.JSONObject json) { return null; }
    default String getConfigKey() { return null; }
    default boolean isTestEnvironment() { return false; }
    default java.util.concurrent.Executor getSecondaryExecutor() { return null; }
    default com.bytedance.sdk.component.task2.HttpConnection getHttpConnection() { return null; }
    default com.bytedance.sdk.component.event.log.EventStore getEventStore() { return null; }
    default void recordRetry() { }
    default boolean isStrictMode() { return false; }
    default boolean isEncryptionEnabled() { return false; }
    default boolean isServiceRunning() { return false; }
    default void onRetryResult(boolean success) { }
    default int getUploadStrategy() { return 0; }
    default boolean isReportEnabled() { return false; }
    default void onUploadResult(boolean success, int code, String message, String extra, long time) { }
}
