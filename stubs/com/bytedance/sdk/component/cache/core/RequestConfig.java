// Stand-in for the ad SDK class RequestConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.core;

public class RequestConfig {
}
