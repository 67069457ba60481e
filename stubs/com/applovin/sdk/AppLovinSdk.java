// Stand-in for the SDK class com.applovin.sdk.AppLovinSdk (only the members the callers use).
package com.applovin.sdk;

import text.StringDecoder;

public class AppLovinSdk {

    public static final String VERSION = StringDecoder.decode("");
}
