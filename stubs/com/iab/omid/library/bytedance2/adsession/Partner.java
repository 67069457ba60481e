// Stand-in for the ad SDK class Partner (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class Partner {
    public static com.iab.omid.library.bytedance2.adsession.Partner createPartner(java.lang.String p0, java.lang.String p1) { return null; }
}
