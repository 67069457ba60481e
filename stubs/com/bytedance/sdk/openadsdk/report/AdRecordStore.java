// Stand-in for the ad SDK class AdRecordStore (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.report;

public class AdRecordStore {
    public static void saveRecord(com.bytedance.sdk.openadsdk.core.model.AdModel p0, java.lang.String p1) { }
}
