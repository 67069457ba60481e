// Stand-in for the SDK class com.iab.omid.library.applovin.Config (only the members the callers use).
package com.iab.omid.library.applovin;

public class Config {
    public static boolean debugEnabled;
}
