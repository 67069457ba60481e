// Stand-in for the ad SDK class UriSender (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.tracker;

public class UriSender {
    public java.io.File getCacheDir() { return null; }
    public void send(android.net.Uri uri) { }
}
