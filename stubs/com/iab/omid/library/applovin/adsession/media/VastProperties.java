// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.media.VastProperties (only the members the callers use).
package com.iab.omid.library.applovin.adsession.media;

public class VastProperties {
    public static com.iab.omid.library.applovin.adsession.media.VastProperties createVastPropertiesForNonSkippableMedia(boolean p0, Object p1) {
        return null;
    }

    public static com.iab.omid.library.applovin.adsession.media.VastProperties createVastPropertiesForSkippableMedia(float p0, boolean p1, Object p2) {
        return null;
    }
}
