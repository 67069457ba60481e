// Stand-in for the ad SDK's anti-fraud manager (not in the first commit): only the members its callers use.
package com.welvarix.ssdk.ces.out;

import android.content.Context;

import java.util.Map;

public class PglSSManager {
    public static PglSSManager getInstance() { return null; }
    public static void init(Context context, PglSSConfig config, Object p2, Object p3, String deviceId, String aaid) { }
    public void setDeviceId(String deviceId) { }
    public String getToken() { return null; }
    public void setGaid(String gaid) { }
    public Map<String, String> getFeatureHash(String source, byte[] content) { return null; }
    public void reportNow(String scene) { }
}
