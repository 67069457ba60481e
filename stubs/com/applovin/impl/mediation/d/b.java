// Stand-in for the SDK class com.applovin.impl.mediation.d.b (only the members the callers use).
package com.applovin.impl.mediation.d;

public class b {
}
