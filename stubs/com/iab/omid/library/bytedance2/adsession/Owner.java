// Stand-in for the ad SDK class Owner (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class Owner {
    public static com.iab.omid.library.bytedance2.adsession.Owner NATIVE;
}
