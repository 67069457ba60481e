// Stand-in for the ad SDK's SDK state h_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class h_2 {
    private static final h_2 INSTANCE = new h_2();
    public boolean a;
    public static h_2 b() { return INSTANCE; }
    public boolean a() { return a; }
}
