// Stand-in for the ad SDK class AdSession (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class AdSession {
    public static com.iab.omid.library.bytedance2.adsession.AdSession createAdSession(com.iab.omid.library.bytedance2.adsession.AdSessionConfiguration p0, com.iab.omid.library.bytedance2.adsession.AdSessionContext p1) { return null; }
}
