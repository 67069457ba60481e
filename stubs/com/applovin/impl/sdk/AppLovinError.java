// Stand-in for the SDK class com.applovin.impl.sdk.AppLovinError (only the members the callers use).
package com.applovin.impl.sdk;

public class AppLovinError {
    public final int code;
    public final String message;

    public AppLovinError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static Object NO_FILL;
}
