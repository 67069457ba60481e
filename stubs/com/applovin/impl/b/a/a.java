// Stand-in for the SDK class com.applovin.impl.b.a.a (only the members the callers use).
package com.applovin.impl.b.a;

public class a {
}
