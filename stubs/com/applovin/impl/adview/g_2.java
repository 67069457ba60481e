// Stand-in for the SDK class com.applovin.impl.adview.g_2 (only the members the callers use).
package com.applovin.impl.adview;

public interface g_2 {
}
