// Stand-in for the ad SDK class PglSSManager (not in this project; members are those the fragments call).
package com.welvarix.ssdk.ces.out;

public class PglSSManager {
    public java.util.Map<String, String> getFeatureHash(java.lang.String p0, byte[] p1) { return null; }
    public static com.welvarix.ssdk.ces.out.PglSSManager getInstance() { return null; }
    public String getToken() { return null; }
    public static void init(android.content.Context p0, com.welvarix.ssdk.ces.out.PglSSConfig p1, Object p2, Object p3, java.lang.String p4, java.lang.String p5) { }
    public void reportNow(java.lang.String p0) { }
    public void setDeviceId(java.lang.String p0) { }
    public void setGaid(java.lang.String p0) { }
}
