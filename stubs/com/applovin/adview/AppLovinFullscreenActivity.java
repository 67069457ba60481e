// Stand-in for the SDK class com.applovin.adview.AppLovinFullscreenActivity (only the members the callers use).
package com.applovin.adview;

public class AppLovinFullscreenActivity extends android.app.Activity {
}
