// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.media.MediaEvents (only the members the callers use).
package com.iab.omid.library.applovin.adsession.media;

public class MediaEvents {
    public void firstQuartile() {
    }

    public void midpoint() {
    }

    public void thirdQuartile() {
    }

    public void complete() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void bufferStart() {
    }

    public void bufferFinish() {
    }

    public void skipped() {
    }

    /**
     * createMediaEvents gives null here, unlike the OM SDK, which returns session-bound
     * MediaEvents or throws.
     */
    public static com.iab.omid.library.applovin.adsession.media.MediaEvents createMediaEvents(com.iab.omid.library.applovin.adsession.AdSession p0) {
        return null;
    }

    public void start(float p0, float p1) {
    }

    public void volumeChange(float p0) {
    }

    public void adUserInteraction(Object p0) {
    }
}
