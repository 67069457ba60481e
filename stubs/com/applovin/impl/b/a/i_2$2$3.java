// Stand-in for the SDK class com.applovin.impl.b.a.i_2$2$3 (only the members the callers use).
package com.applovin.impl.b.a;

public class i_2$2$3 {
}
