// Stand-in for the SDK class com.applovin.impl.mediation.b.a_2 (only the members the callers use).
package com.applovin.impl.mediation.b;

public class a_2 {
}
