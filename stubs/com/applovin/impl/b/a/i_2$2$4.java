// Stand-in for the SDK class com.applovin.impl.b.a.i_2$2$4 (only the members the callers use).
package com.applovin.impl.b.a;

public class i_2$2$4 {
}
