// Stand-in for the ad SDK's dispatch result (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class DispatchResult {
    public DispatchResult(int id, int statusCode, String message, boolean retryable, String extra) { }
}
