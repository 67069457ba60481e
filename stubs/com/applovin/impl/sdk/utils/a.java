// Stand-in for the SDK class com.applovin.impl.sdk.utils.a (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class a {
    public Object onActivityResumed(android.app.Activity activity) {
        return null;
    }

}
