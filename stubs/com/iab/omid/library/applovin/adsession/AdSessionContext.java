// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.AdSessionContext (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public class AdSessionContext {

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent, java.util.List<VerificationScriptResource> verificationScriptResources, String contentUrl, String customReferenceData) {
        return new AdSessionContext();
    }
}
