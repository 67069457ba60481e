// Stand-in for the SDK class com.applovin.impl.sdk.omsdk.OmSessionBase (only the members the callers use).
package com.applovin.impl.sdk.omsdk;

public class OmSessionBase {
}
