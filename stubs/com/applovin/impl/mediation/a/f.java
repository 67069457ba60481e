// Stand-in for the SDK class com.applovin.impl.mediation.a.f (only the members the callers use).
package com.applovin.impl.mediation.a;

public class f {
}
