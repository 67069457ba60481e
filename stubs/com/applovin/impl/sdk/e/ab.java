// Stand-in for the SDK class com.applovin.impl.sdk.e.ab (only the members the callers use).
package com.applovin.impl.sdk.e;

public class ab {
}
