// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.AdEvents (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class AdEvents {
    public void loaded(com.iab.omid.library.applovin.adsession.media.VastProperties vastProperties) {
    }
}
