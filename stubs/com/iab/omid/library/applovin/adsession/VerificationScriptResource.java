// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.VerificationScriptResource (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class VerificationScriptResource {
}
