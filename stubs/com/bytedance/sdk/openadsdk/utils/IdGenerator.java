// Stand-in for the ad SDK class IdGenerator (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class IdGenerator {
    public static String generate() { return null; }
    public static String newId() { return null; }
    public static String nextId() { return null; }
}
