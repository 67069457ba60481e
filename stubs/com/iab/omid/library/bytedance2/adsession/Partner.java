// Stand-in for the ad SDK's OM SDK partner (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession;

public class Partner {
    public static Partner createPartner(String name, String version) { return null; }
}
