// Stand-in for the ad SDK class DownloadResult (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net;

public class DownloadResult {
    public int getCode() { return 0; }
    public java.io.File getFile() { return null; }
    public String getMessage() { return null; }
    public boolean isSuccess() { return false; }
}
