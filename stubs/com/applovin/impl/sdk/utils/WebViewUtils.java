// Stand-in for the SDK class com.applovin.impl.sdk.utils.WebViewUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class WebViewUtils {
}
