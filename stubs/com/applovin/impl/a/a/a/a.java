// Stand-in for the SDK class com.applovin.impl.a.a.a.a (only the members the callers use).
package com.applovin.impl.a.a.a;

public class a {
}
