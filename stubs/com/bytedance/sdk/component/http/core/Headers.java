// Stand-in for the ad SDK class Headers (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class Headers {
    public String name(int p0) { return null; }
    public int size() { return 0; }
    public String value(int p0) { return null; }
}
