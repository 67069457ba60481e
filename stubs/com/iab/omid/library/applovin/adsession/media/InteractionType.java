// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.media.InteractionType (only the members the callers use).
package com.iab.omid.library.applovin.adsession.media;

public class InteractionType {
    public static Object CLICK;
}
