// Stand-in for the ad SDK class OmidSession (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.data;

public class OmidSession {
    public OmidSession() { }
    public OmidSession(com.iab.omid.library.bytedance2.adsession.AdSession p0, com.iab.omid.library.bytedance2.adsession.AdEvents p1, android.webkit.WebView p2) { }
    public void addFriendlyObstruction(android.view.View p0, com.iab.omid.library.bytedance2.adsession.FriendlyObstructionPurpose p1) { }
    public void addFriendlyObstructions(java.util.Set<android.util.Pair<android.view.View,com.iab.omid.library.bytedance2.adsession.FriendlyObstructionPurpose>> p0) { }
    public void finish() { }
    public void pause() { }
    public void progress(float p0, boolean p1) { }
    public void quartile(int p0) { }
    public void resume() { }
    public void setMuted(boolean p0) { }
    public void volumeChange(boolean p0, float p1) { }
}
