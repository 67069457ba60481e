// Stand-in for the SDK class com.applovin.impl.sdk.utils.AudioUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class AudioUtils {
}
