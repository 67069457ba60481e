// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.ListItem (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class ListItem {
}
