// Stand-in for the ad SDK class JsonAdapter (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class JsonAdapter {
    public T fromJson(java.lang.String p0, java.lang.reflect.Type p1) { return null; }
    public static class T {
    }
}
