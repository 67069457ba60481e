// Stand-in for the SDK class com.applovin.impl.sdk.utils.AnimationUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class AnimationUtils {
}
