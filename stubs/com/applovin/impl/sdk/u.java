// Stand-in for the SDK class com.applovin.impl.sdk.u (only the members the callers use).
package com.applovin.impl.sdk;

public class u {
}
