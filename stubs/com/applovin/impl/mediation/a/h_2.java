// Stand-in for the SDK class com.applovin.impl.mediation.a.h_2 (only the members the callers use).
package com.applovin.impl.mediation.a;

public class h_2 {
}
