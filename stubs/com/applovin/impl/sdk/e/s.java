// Stand-in for the SDK class com.applovin.impl.sdk.e.s (only the members the callers use).
package com.applovin.impl.sdk.e;

public class s {
}
