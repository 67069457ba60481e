// Stand-in for the SDK enum com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public enum FriendlyObstructionPurpose {
    CLOSE_AD, NOT_VISIBLE, OTHER, VIDEO_CONTROLS
}
