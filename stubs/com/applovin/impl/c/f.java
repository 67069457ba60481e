// Stand-in for the SDK class com.applovin.impl.c.f (only the members the callers use).
package com.applovin.impl.c;

public enum f {
    a, e, f, g, h, i_3, m
}
