// Stand-in for the SDK class com.iab.omid.library.bytedance2.adsession.DeviceCategory (only the members the callers use).
package com.iab.omid.library.bytedance2.adsession;

public enum DeviceCategory {
    CTV
}
