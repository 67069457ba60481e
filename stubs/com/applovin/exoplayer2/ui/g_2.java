// Stand-in for the SDK class com.applovin.exoplayer2.ui.g_2 (only the members the callers use).
package com.applovin.exoplayer2.ui;

public class g_2 {
}
