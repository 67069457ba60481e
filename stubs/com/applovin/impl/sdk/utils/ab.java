// Stand-in for the SDK class com.applovin.impl.sdk.utils.ab (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class ab {
}
