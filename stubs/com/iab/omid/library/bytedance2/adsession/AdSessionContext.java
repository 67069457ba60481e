// Stand-in for the ad SDK class AdSessionContext (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class AdSessionContext {
    public static com.iab.omid.library.bytedance2.adsession.AdSessionContext createHtmlAdSessionContext(com.iab.omid.library.bytedance2.adsession.Partner p0, android.webkit.WebView p1, java.lang.String p2, java.lang.String p3) { return null; }
    public static com.iab.omid.library.bytedance2.adsession.AdSessionContext createNativeAdSessionContext(com.iab.omid.library.bytedance2.adsession.Partner p0, java.lang.String p1, java.util.List<com.iab.omid.library.bytedance2.adsession.VerificationScriptResource> p2, java.lang.String p3, java.lang.String p4) { return null; }
}
