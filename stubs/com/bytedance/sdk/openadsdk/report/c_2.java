// Stand-in for the ad SDK's event reporter c_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.report;

import com.bytedance.sdk.openadsdk.core.model.i_2;
import com.bytedance.sdk.openadsdk.core.model.q;

import java.util.Map;

import org.json.JSONObject;

public class c_2 {
    public static void a(q ad, String tag, JSONObject extra) { }
    public static void a(q ad, String tag, String label, JSONObject extra) { }
    public static void b(q ad, String tag, String label, JSONObject extra) { }
    public static void a(String duration, q ad, String tag, long progress) { }
    public static void a(String label, q ad, i_2 clickInfo, String tag, boolean flag, Map<String, Object> extra, int index) { }
}
