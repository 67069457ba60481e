// Stand-in for the ad SDK's log helper l_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class l_2 {
    public static void b(String tag, String msg) { }
    public static void c(String tag, String msg, Throwable t) { }
    public static void e(String tag, String msg) { }
}
