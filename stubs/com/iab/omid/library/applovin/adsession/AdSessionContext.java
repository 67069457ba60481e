// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.AdSessionContext (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class AdSessionContext {
}
