// Stand-in for the ad SDK class SensorType (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.jsbridge;

public class SensorType {
    public static com.bytedance.sdk.openadsdk.jsbridge.SensorType UNKNOWN;
}
