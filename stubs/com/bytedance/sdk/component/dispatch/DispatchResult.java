// Stand-in for the ad SDK's upload result DispatchResult (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class DispatchResult {
    public boolean success;
    public int code;
    public boolean isDownFailure;
    public int duration;

    public DispatchResult() { }

    public DispatchResult(int id, int statusCode, String message, boolean retryable, String extra) { }
}
