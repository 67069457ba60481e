// Stand-in for the SDK class com.applovin.impl.sdk.prefs.d (only the members the callers use).
package com.applovin.impl.sdk.prefs;

public class d<T> {
}
