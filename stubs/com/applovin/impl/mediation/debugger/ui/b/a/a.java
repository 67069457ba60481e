// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.b.a.a (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.b.a;

public class a {
}
