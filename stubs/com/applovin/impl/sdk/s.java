// Stand-in for the SDK class com.applovin.impl.sdk.s (only the members the callers use).
package com.applovin.impl.sdk;

import java.util.Map;

public class s {
    public enum a {
        b, e
    }

    public void a(String tag, Throwable error) {}

    public void a(String tag, String message, Throwable error) {}

    public void a(a event, Map<String, String> details) {}
}
