// Stand-in for the ad SDK's OM SDK friendly obstruction purpose (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession;

public enum FriendlyObstructionPurpose {
    OTHER
}
