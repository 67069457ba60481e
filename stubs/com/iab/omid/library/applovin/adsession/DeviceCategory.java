// Stand-in for the SDK class com.iab.omid.library.applovin.adsession.DeviceCategory (only the members the callers use).
package com.iab.omid.library.applovin.adsession;

public enum DeviceCategory {
    CTV
}
