// Stand-in for the ad SDK class AdSessionConfiguration (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class AdSessionConfiguration {
    public static com.iab.omid.library.bytedance2.adsession.AdSessionConfiguration createAdSessionConfiguration(com.iab.omid.library.bytedance2.adsession.CreativeType p0, java.lang.Object p1, java.lang.Object p2, com.iab.omid.library.bytedance2.adsession.Owner p3, boolean p4) { return null; }
    public static com.iab.omid.library.bytedance2.adsession.AdSessionConfiguration createAdSessionConfiguration(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, boolean p4) { return null; }
}
