// Stand-in for the ad SDK class i_2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class i_2 {
    public static int aq;
    public static int b;
    public static int bf;
    public static int c;
    public static int d;
    public static int e;
    public static int g;
    public static int h;
    public static int k;
    public static int l;
    public static int p;
}
