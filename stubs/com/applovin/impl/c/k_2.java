// Stand-in for the SDK class com.applovin.impl.c.k_2 (only the members the callers use).
package com.applovin.impl.c;

public class k_2 {
}
