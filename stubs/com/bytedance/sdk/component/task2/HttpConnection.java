// Stand-in for the ad SDK class HttpConnection (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.task2;

public interface HttpConnection {
    void addHeader(java.lang.String p0, java.lang.String p1);
    com.bytedance.sdk.component.task2.HttpResponse execute();
    void setUrl(java.lang.String p0);
}
