// Stand-in for the ad SDK class Fetcher (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public interface Fetcher {
    com.bytedance.sdk.component.loader.NetResponse fetch(com.bytedance.sdk.component.loader.HttpRequest request) ;
    default com.bytedance.sdk.component.loader.NetResponse load(com.bytedance.sdk.component.loader.HttpRequest request) { return null; }
}
