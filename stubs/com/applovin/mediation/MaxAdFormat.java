// Stand-in for the SDK class com.applovin.mediation.MaxAdFormat (only the members the callers use).
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;
import text.StringDecoder;

public class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat(StringDecoder.decode(""), 320, 50, false);
    public static final MaxAdFormat LEADER = new MaxAdFormat(StringDecoder.decode(""), 728, 90, false);
    public static final MaxAdFormat MREC = new MaxAdFormat(StringDecoder.decode(""), 300, 250, false);
    public static final MaxAdFormat NATIVE = new MaxAdFormat(StringDecoder.decode(""), 0, 0, false);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat(StringDecoder.decode(""), 0, 0, true);
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat(StringDecoder.decode(""), 0, 0, true);
    public static final MaxAdFormat REWARDED = new MaxAdFormat(StringDecoder.decode(""), 0, 0, true);
    public static final MaxAdFormat REWARDED_INTERSTITIAL = new MaxAdFormat(StringDecoder.decode(""), 0, 0, true);

    public final String label;
    public final AppLovinSdkUtils.Size size;
    public final boolean fullscreen;

    /**
     * Public here, though the SDK's MaxAdFormat keeps its constructor private and offers only its
     * fixed formats.
     */
    public MaxAdFormat(String label, int width, int height, boolean fullscreen) {
        this.label = label;
        this.size = new AppLovinSdkUtils.Size(width, height);
        this.fullscreen = fullscreen;
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    public boolean isFullscreenAd() {
        return fullscreen;
    }

    public boolean isAdViewAd() {
        return this == BANNER || this == LEADER || this == MREC;
    }

    public static MaxAdFormat formatFromString(String label) {
        for (MaxAdFormat format : new MaxAdFormat[]{BANNER, LEADER, MREC, NATIVE, INTERSTITIAL, APP_OPEN, REWARDED, REWARDED_INTERSTITIAL}) {
            if (format.label.equalsIgnoreCase(label)) {
                return format;
            }
        }
        return null;
    }
}
