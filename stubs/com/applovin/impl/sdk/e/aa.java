// Stand-in for the SDK class com.applovin.impl.sdk.e.aa (only the members the callers use).
package com.applovin.impl.sdk.e;

public class aa {
}
