// Stand-in for the ad SDK class NetResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public interface NetResponse {
    Object getBody();
    default int getCode() { return 0; }
    default Object getExtra() { return null; }
    java.util.Map<java.lang.String,java.lang.String> getHeaders();
    java.lang.String getMessage();
    com.bytedance.sdk.component.loader.ResponseMeta getMeta() ;
    int getStatusCode() ;
}
