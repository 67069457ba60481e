// Stand-in for the SDK class com.applovin.impl.mediation.debugger.c.c (only the members the callers use).
package com.applovin.impl.mediation.debugger.c;

public class c {
}
