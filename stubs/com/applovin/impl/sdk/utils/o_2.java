// Stand-in for the SDK class com.applovin.impl.sdk.utils.o_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class o_2 {
}
