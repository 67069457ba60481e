// Stand-in for the SDK class com.applovin.impl.sdk.ad.i_2 (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class i_2 {
}
