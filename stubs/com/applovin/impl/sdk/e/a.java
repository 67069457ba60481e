// Stand-in for the SDK class com.applovin.impl.sdk.e.a (only the members the callers use).
package com.applovin.impl.sdk.e;

public class a {
}
