// Stand-in for the SDK class com.applovin.impl.adview.n_2 (only the members the callers use).
package com.applovin.impl.adview;

public class n_2 {
}
