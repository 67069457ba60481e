// Stand-in for the SDK class com.applovin.impl.adview.activity.a.d (only the members the callers use).
package com.applovin.impl.adview.activity.a;

public class d {
}
