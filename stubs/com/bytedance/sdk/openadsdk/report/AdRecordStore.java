// Stand-in for the ad SDK's ad record store (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.report;

public class AdRecordStore {
    public static void saveRecord(com.bytedance.sdk.openadsdk.core.model.AdModel adModel, String tag) { }
}
