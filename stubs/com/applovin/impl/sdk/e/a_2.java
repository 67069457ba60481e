// Stand-in for the SDK class com.applovin.impl.sdk.e.a_2 (only the members the callers use).
package com.applovin.impl.sdk.e;

public class a_2 {
}
