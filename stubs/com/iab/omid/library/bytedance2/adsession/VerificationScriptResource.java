// Stand-in for the ad SDK class VerificationScriptResource (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class VerificationScriptResource {
    public static com.iab.omid.library.bytedance2.adsession.VerificationScriptResource createVerificationScriptResourceWithParameters(java.lang.String p0, java.net.URL p1, java.lang.String p2) { return null; }
    public static com.iab.omid.library.bytedance2.adsession.VerificationScriptResource createVerificationScriptResourceWithoutParameters(java.net.URL p0) { return null; }
    public com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext get() { return null; }
}
