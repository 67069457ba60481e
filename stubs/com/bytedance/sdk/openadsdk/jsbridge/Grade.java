// Stand-in for the ad SDK class Grade (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.jsbridge;

public class Grade {
    public static com.bytedance.sdk.openadsdk.jsbridge.Grade FIFTH;
    public static com.bytedance.sdk.openadsdk.jsbridge.Grade FIRST;
    public static com.bytedance.sdk.openadsdk.jsbridge.Grade FOURTH;
    public static com.bytedance.sdk.openadsdk.jsbridge.Grade OTHER;
    public static com.bytedance.sdk.openadsdk.jsbridge.Grade SECOND;
    public static com.bytedance.sdk.openadsdk.jsbridge.Grade THIRD;
}
