// Stand-in for the ad SDK's stats logger b_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.log;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public static b_2 a() { return INSTANCE; }
    public void c(com.bytedance.sdk.openadsdk.j.a.b stats) { }
}
