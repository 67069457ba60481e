// Stand-in for the SDK class com.applovin.impl.mediation.b.a.b (only the members the callers use).
package com.applovin.impl.mediation.b.a;

public class b {
}
