// Stand-in for the ad SDK class HttpResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.task2;

public interface HttpResponse {
    default int getCode() { return 0; }
    default Object getMessage() { return null; }
    int getStatusCode() ;
    String getUrl() ;
    boolean isFromCache() ;
    default boolean isSuccess() { int code = getStatusCode(); return code >= 200 && code < 300; }
}
