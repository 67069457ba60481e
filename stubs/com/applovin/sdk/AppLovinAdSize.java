// Stand-in for the SDK class com.applovin.sdk.AppLovinAdSize (only the members the callers use).
package com.applovin.sdk;

import text.StringDecoder;

public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize(320, 50, StringDecoder.decode(""));
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(728, 90, StringDecoder.decode(""));
    public static final AppLovinAdSize MREC = new AppLovinAdSize(300, 250, StringDecoder.decode(""));
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize(-1, -1, StringDecoder.decode(""));
    public static final AppLovinAdSize NATIVE = new AppLovinAdSize(-1, -1, StringDecoder.decode(""));

    public final int width;
    public final int height;
    public final String label;

    public AppLovinAdSize(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }
}
