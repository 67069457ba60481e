// Stand-in for the ad SDK class ErrorReporter (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.cache;

public class ErrorReporter {
    public void onError(int p0) { }
    public void onDownloadError(int code, String message) { }
}
