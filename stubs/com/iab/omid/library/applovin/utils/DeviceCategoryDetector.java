// Stand-in for the SDK class com.iab.omid.library.applovin.utils.DeviceCategoryDetector (only the members the callers use).
package com.iab.omid.library.applovin.utils;

import com.iab.omid.library.applovin.adsession.DeviceCategory;

public class DeviceCategoryDetector {

    public static DeviceCategory deviceCategory;

    public static DeviceCategory getDeviceCategory() {
        return deviceCategory;
    }
}
