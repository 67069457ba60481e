// Stand-in for the ad SDK's file download result (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.net;

import java.io.File;

public class DownloadResult {
    public boolean success;
    public File file;
    public int code;
    public String message;

    public boolean isSuccess() { return success; }
    public File getFile() { return file; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
}
