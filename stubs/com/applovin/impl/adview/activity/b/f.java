// Stand-in for the SDK class com.applovin.impl.adview.activity.b.f (only the members the callers use).
package com.applovin.impl.adview.activity.b;

public class f {
}
