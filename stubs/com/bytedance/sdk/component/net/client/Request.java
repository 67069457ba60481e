// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.client;

public class Request {
    public static class Builder {
        public com.iab.omid.library.bytedance2.adsession.VerificationScriptResource url(java.lang.String p0) { return null; }
    }
}
