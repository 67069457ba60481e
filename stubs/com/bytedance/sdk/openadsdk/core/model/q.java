// Stand-in for the ad SDK class q (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class q extends com.bytedance.sdk.openadsdk.core.model.r {
    public int J() { return 0; }
    public p K() { return null; }
    public Object Y() { return null; }
    public int aZ() { return 0; }
    public Object ac() { return null; }
    public Object at() { return null; }
    public String bc() { return null; }
    public Object bj() { return null; }
    public java.lang.String bk() { return null; }
    public int bo() { return 0; }
    public void f(boolean p0) { }
    public static class g_2 {
    }
    public static class p {
        public Object l() { return null; }
    }
}
