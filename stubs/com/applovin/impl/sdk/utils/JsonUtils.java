// Stand-in for the SDK class com.applovin.impl.sdk.utils.JsonUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class JsonUtils {
}
