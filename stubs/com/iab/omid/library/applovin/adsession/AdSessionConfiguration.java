// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.AdSessionConfiguration (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class AdSessionConfiguration {
    public static com.iab.omid.library.applovin.adsession.AdSessionConfiguration createAdSessionConfiguration(com.iab.omid.library.applovin.adsession.CreativeType p0, com.iab.omid.library.applovin.adsession.ImpressionType p1, com.iab.omid.library.applovin.adsession.Owner p2, com.iab.omid.library.applovin.adsession.Owner p3, boolean p4) {
        return null;
    }
}
