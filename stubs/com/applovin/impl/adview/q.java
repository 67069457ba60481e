// Stand-in for the SDK class com.applovin.impl.adview.q (only the members the callers use).
package com.applovin.impl.adview;

public class q {
}
