// Stand-in for the ad SDK class NativeVideoOmidSession (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.data;

public class NativeVideoOmidSession extends com.bytedance.sdk.openadsdk.core.data.OmidSession {
    public NativeVideoOmidSession() { }
    public NativeVideoOmidSession(com.iab.omid.library.bytedance2.adsession.AdSession p0, com.iab.omid.library.bytedance2.adsession.AdEvents p1, android.view.View p2, com.iab.omid.library.bytedance2.adsession.media.MediaEvents p3) { }
}
