// Stand-in for the SDK class com.applovin.impl.sdk.AppLovinCFErrorImpl (only the members the callers use).
package com.applovin.impl.sdk;

public class AppLovinCFErrorImpl implements com.applovin.sdk.AppLovinCFError {
    public final int code;
    public final String message;

    public AppLovinCFErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
