// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.Partner (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class Partner {
    public static com.iab.omid.library.applovin.adsession.Partner createPartner(String p0, String p1) {
        return null;
    }
}
