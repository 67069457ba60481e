// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class FriendlyObstructionPurpose {
    public static Object CLOSE_AD;

    public static Object NOT_VISIBLE;

    public static Object OTHER;

    public static Object VIDEO_CONTROLS;
}
