// Stand-in for the SDK class com.applovin.impl.adview.ProgressView (only the members the callers use).
package com.applovin.impl.adview;

public class ProgressView {
}
