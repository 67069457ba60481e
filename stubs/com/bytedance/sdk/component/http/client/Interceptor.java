// Stand-in for the ad SDK class Interceptor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.client;

public interface Interceptor {
    com.bytedance.sdk.component.http.client.NetworkResponse intercept(com.bytedance.sdk.component.cache4.Chain chain) throws java.io.IOException;
}
