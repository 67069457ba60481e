// Stand-in for the ad SDK class HttpRequest (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public class HttpRequest {
    public String getUrl() { return null; }
    public boolean isTimingEnabled() { return false; }
    public boolean needHeaders() { return false; }
}
