// Stand-in for the SDK class com.applovin.impl.sdk.o_2 (only the members the callers use).
package com.applovin.impl.sdk;

public class o_2 {
}
