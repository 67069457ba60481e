// Stand-in for the SDK class com.applovin.sdk.AppLovinCFError (only the members the callers use).
package com.applovin.sdk;

public interface AppLovinCFError {
    int getCode();

    String getMessage();
}
