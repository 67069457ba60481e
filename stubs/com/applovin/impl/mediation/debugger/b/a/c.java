// Stand-in for the SDK class com.applovin.impl.mediation.debugger.b.a.c (only the members the callers use).
package com.applovin.impl.mediation.debugger.b.a;

public class c {
}
