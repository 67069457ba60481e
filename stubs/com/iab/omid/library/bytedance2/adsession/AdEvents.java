// Stand-in for the ad SDK's OM SDK ad events (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession;

public class AdEvents {
    public static AdEvents createAdEvents(AdSession session) { return null; }
}
