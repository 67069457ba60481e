// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.VerificationScriptResource (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class VerificationScriptResource {
    public static com.iab.omid.library.applovin.adsession.VerificationScriptResource createVerificationScriptResourceWithParameters(String p0, java.net.URL p1, String p2) {
        return null;
    }

    public static com.iab.omid.library.applovin.adsession.VerificationScriptResource createVerificationScriptResourceWithoutParameters(java.net.URL p0) {
        return null;
    }
}
