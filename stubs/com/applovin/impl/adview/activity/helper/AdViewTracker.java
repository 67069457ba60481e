// Stand-in for the SDK class com.applovin.impl.adview.activity.helper.AdViewTracker (only the members the callers use).
package com.applovin.impl.adview.activity.helper;

public class AdViewTracker {
}
