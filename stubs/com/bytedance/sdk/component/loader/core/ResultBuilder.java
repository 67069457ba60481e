// Stand-in for the ad SDK class ResultBuilder (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.core;

public class ResultBuilder {
    public java.lang.String build(com.bytedance.sdk.component.loader.core.LoadContext p0, T p1, java.util.Map<java.lang.String,java.lang.String> p2, boolean p3) { return null; }
    public static class T {
    }
}
