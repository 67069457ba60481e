// Stand-in for the ad SDK class FriendlyObstructionPurpose (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession;

public class FriendlyObstructionPurpose {
    public static Object OTHER;
}
