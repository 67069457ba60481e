// Stand-in for the SDK class com.applovin.impl.sdk.viewability.ObstructionInfo (only the members the callers use).
package com.applovin.impl.sdk.viewability;

public class ObstructionInfo {
}
