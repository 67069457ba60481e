// Stand-in for the SDK class com.applovin.impl.sdk.array.ArrayService (only the members the callers use).
package com.applovin.impl.sdk.array;

public class ArrayService {
}
