// Stand-in for the SDK class com.applovin.impl.b.c.e (only the members the callers use).
package com.applovin.impl.b.c;

public class e {
}
