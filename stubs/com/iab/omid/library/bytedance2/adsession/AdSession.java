// Stand-in for the ad SDK's OM SDK ad session (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession;

public class AdSession {
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) { return null; }
}
