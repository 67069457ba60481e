// Stand-in for the ad SDK's OM SDK session context (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession;

public class AdSessionContext {
    public static AdSessionContext createHtmlAdSessionContext(Partner partner, android.webkit.WebView webView, String contentUrl, String customReferenceData) { return null; }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent, java.util.List<VerificationScriptResource> verificationScriptResources, String contentUrl, String customReferenceData) { return null; }
}
