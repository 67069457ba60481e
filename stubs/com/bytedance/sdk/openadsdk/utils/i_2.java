// Stand-in for the ad SDK's view id table i_2 (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class i_2 {
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int g;
    public static int h;
    public static int k;
    public static int l;
    public static int p;
    public static int aq;
    public static int bf;
}
