// Stand-in for the ad SDK class Headers (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class Headers {
    public java.util.Set<java.util.Map.Entry<String, String>> entrySet() { return null; }
    public java.lang.String name(int p0) { return null; }
    public int size() { return 0; }
    public java.lang.String value(int p0) { return null; }
}
