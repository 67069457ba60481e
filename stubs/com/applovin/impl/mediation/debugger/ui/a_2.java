// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.a_2 (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui;

public class a_2 {
}
