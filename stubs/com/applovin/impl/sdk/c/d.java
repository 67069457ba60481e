// Stand-in for the SDK class com.applovin.impl.sdk.c.d (only the members the callers use).
package com.applovin.impl.sdk.c;

public class d {
}
