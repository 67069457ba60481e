// Stand-in for the ad SDK class BidResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.report;

public class BidResponse {
    public int id;
    public java.lang.String message;
    public int statusCode;
    public boolean retryable;
}
