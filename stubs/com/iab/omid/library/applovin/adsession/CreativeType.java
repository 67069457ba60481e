// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.CreativeType (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, VIDEO

}
