// Stand-in for the SDK class com.iab.omid.library.bytedance2.utils.DeviceCategoryResolver (only the members the callers use).
package com.iab.omid.library.bytedance2.utils;

import com.iab.omid.library.bytedance2.adsession.DeviceCategory;

public class DeviceCategoryResolver {

    public static DeviceCategory deviceCategory;

    public static DeviceCategory getDeviceCategory() {
        return deviceCategory;
    }
}
