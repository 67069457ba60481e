// Stand-in for the ad SDK class CreativeType (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class CreativeType {
    public static Object HTML_DISPLAY;
    public static com.iab.omid.library.bytedance2.adsession.CreativeType VIDEO;
}
