// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.media.Position (only the members the callers use).
package com.iab.omid.library.applovin.adsession.media;

public class Position {
    public static Object STANDALONE;
}
