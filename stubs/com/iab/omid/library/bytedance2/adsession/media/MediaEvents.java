// Stand-in for the ad SDK's OM SDK media events (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession.media;

import com.iab.omid.library.bytedance2.adsession.AdSession;

public class MediaEvents {
    public static MediaEvents createMediaEvents(AdSession session) { return null; }
}
