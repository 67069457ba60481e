// Stand-in for the SDK class com.applovin.impl.adview.activity.b.a (only the members the callers use).
package com.applovin.impl.adview.activity.b;

public class a {
}
