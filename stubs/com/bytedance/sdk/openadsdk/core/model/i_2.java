// Stand-in for the ad SDK class i_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class i_2 {
    public static class a {
        public java.util.Map<String, String> f(float p0) { return null; }
    }
}
