// Stand-in for the SDK class com.applovin.sdk.AppLovinAdType (only the members the callers use).
package com.applovin.sdk;

import text.StringDecoder;

public class AppLovinAdType {

    public static final AppLovinAdType REGULAR = new AppLovinAdType(StringDecoder.decode(""));
    public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType(StringDecoder.decode(""));
    public static final AppLovinAdType AUTO_INCENTIVIZED = new AppLovinAdType(StringDecoder.decode(""));
    public static final AppLovinAdType NATIVE = new AppLovinAdType(StringDecoder.decode(""));
    public static final AppLovinAdType APP_OPEN = new AppLovinAdType(StringDecoder.decode(""));

    public final String label;

    public AppLovinAdType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
