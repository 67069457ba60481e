// Stand-in for the ad SDK class NetResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public class NetResponse {
}
