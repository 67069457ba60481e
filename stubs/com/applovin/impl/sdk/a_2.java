// Stand-in for the SDK class com.applovin.impl.sdk.a_2 (only the members the callers use).
package com.applovin.impl.sdk;

public class a_2 {
}
