// Stand-in for the SDK class com.applovin.impl.sdk.a.d (only the members the callers use).
package com.applovin.impl.sdk.a;

public class d {
}
