// Stand-in for the ad SDK class l_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class l_2 {
    public static void b(java.lang.String p0, java.lang.String p1) { }
    public static void c(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) { }
    public static void c(java.lang.String p0, java.lang.String p1, org.json.JSONException p2) { }
    public static int e(java.lang.String p0, java.lang.String p1) { return 0; }
}
