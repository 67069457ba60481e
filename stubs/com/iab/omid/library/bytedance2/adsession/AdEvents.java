// Stand-in for the ad SDK class AdEvents (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class AdEvents {
    public static com.iab.omid.library.bytedance2.adsession.AdEvents createAdEvents(com.iab.omid.library.bytedance2.adsession.AdSession p0) { return null; }
}
