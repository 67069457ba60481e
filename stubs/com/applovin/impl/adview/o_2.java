// Stand-in for the SDK class com.applovin.impl.adview.o_2 (only the members the callers use).
package com.applovin.impl.adview;

public class o_2 {
}
