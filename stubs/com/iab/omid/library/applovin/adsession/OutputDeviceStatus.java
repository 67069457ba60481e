// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.OutputDeviceStatus (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public enum OutputDeviceStatus {
    UNKNOWN, NOT_DETECTED
}
