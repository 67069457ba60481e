// Stand-in for the SDK class com.applovin.impl.mediation.ads.a.a_2 (only the members the callers use).
package com.applovin.impl.mediation.ads.a;

public abstract class a_2 implements com.applovin.mediation.MaxAdListener {
}
