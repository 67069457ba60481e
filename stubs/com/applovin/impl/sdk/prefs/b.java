// Stand-in for the SDK class com.applovin.impl.sdk.prefs.b (only the members the callers use).
package com.applovin.impl.sdk.prefs;

public class b {
}
