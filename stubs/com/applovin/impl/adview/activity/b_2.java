// Stand-in for the SDK class com.applovin.impl.adview.activity.b_2 (only the members the callers use).
package com.applovin.impl.adview.activity;

public class b_2 {
}
