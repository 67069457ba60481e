// Stand-in for the ad SDK class HttpClient (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.core;

public class HttpClient {
}
