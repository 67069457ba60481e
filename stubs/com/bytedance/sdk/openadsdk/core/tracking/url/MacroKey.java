// Stand-in for the ad SDK class MacroKey (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.url;

public class MacroKey extends com.bytedance.sdk.openadsdk.core.model.q {
    public int J() { return 0; }
    public Object Y() { return null; }
    public Object ac() { return null; }
    public Object at() { return null; }
    public static com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey b;
    public String bc() { return null; }
    public Object bj() { return null; }
    public static com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey c_3;
    public static com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey d;
    public void f(boolean p0) { }
    public java.lang.String name() { return null; }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey> values() { return null; }
    public static class b {
    }
}
