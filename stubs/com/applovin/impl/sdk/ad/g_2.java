// Stand-in for the SDK class com.applovin.impl.sdk.ad.g_2 (only the members the callers use).
package com.applovin.impl.sdk.ad;

public interface g_2 {
}
