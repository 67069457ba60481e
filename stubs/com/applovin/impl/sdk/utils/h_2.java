// Stand-in for the SDK class com.applovin.impl.sdk.utils.h_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class h_2 {
}
