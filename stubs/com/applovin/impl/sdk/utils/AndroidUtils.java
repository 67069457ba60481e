// Stand-in for the SDK class com.applovin.impl.sdk.utils.AndroidUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class AndroidUtils {
}
