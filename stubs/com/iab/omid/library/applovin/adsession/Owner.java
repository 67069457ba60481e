// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.Owner (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public enum Owner {
    NONE, NATIVE
}
