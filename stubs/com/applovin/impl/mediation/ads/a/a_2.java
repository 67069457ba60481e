// Stand-in for the SDK class com.applovin.impl.mediation.ads.a.a_2 (only the members the callers use).
package com.applovin.impl.mediation.ads.a;

public class a_2 {
}
