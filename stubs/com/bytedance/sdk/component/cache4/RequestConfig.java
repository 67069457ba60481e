// Stand-in for the ad SDK class RequestConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

public interface RequestConfig {
    int getAppId() ;
    String getChannel() ;
    String getDeviceId() ;
    String getValue(android.content.Context context, String str, String str2) ;
    String getAppName();
    android.location.Address getAddress(android.content.Context context);
    int getVersionCode();
    String[] getMountingModes();
    void saveValues(android.content.Context context, java.util.Map<String, ?> values);
}
