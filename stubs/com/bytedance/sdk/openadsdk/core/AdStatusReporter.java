// Stand-in for the ad SDK's deep link status reporter (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdStatusReporter {
    public static void report(com.bytedance.sdk.openadsdk.core.model.AdModel adModel, String tag, int status, org.json.JSONObject extra) { }
}
