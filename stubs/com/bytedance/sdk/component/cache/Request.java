// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public class Request {
    public String getInfo() { return null; }
}
