// Stand-in for the ad SDK class ImpressionType (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class ImpressionType {
    public static Object BEGIN_TO_RENDER;
}
