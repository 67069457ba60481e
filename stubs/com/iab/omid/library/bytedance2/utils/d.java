// Stand-in for the SDK class com.iab.omid.library.bytedance2.utils.d (only the members the callers use).
package com.iab.omid.library.bytedance2.utils;

public class d {
    public static void a(String message) {}
}
