// Stand-in for the SDK class com.applovin.impl.sdk.utils.d.a (only the members the callers use).
package com.applovin.impl.sdk.utils.d;

public class a {
}
