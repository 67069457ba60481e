// Stand-in for the ad SDK's stats builder b (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.j.a;

public class b {
    public static b b() { return new b(); }
    public b a(int v) { return this; }
    public b b(String v) { return this; }
    public b c(String v) { return this; }
    public b d(String v) { return this; }
    public b e(String v) { return this; }
    public b f(String v) { return this; }
    public b g(String v) { return this; }
}
