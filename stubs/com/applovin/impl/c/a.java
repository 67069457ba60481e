// Stand-in for the SDK class com.applovin.impl.c.a (only the members the callers use).
package com.applovin.impl.c;

public class a {
}
