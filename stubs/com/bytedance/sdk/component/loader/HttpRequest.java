// Stand-in for the ad SDK class HttpRequest (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class HttpRequest {
    public HttpRequest() { }
    public HttpRequest(String url, Object options, Object extras) { }
    public String getUrl() { return null; }
    public boolean shouldReadHeaders() { return false; }
    public boolean isTimingEnabled() { return false; }
}
