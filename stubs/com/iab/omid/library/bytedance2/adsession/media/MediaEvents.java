// Stand-in for the ad SDK class MediaEvents (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2.adsession.media;

public class MediaEvents {
    public static com.iab.omid.library.bytedance2.adsession.media.MediaEvents createMediaEvents(com.iab.omid.library.bytedance2.adsession.AdSession p0) { return null; }
}
