// Stand-in for the ad SDK class RequestConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

public interface RequestConfig {
    android.location.Address getAddress(android.content.Context context) ;
    int getAppId();
    String getAppName() ;
    String getChannel() ;
    String getDeviceId() ;
    String[] getMountingModes() ;
    String getValue(android.content.Context context, String str, String str2) ;
    int getVersionCode() ;
    void saveValues(android.content.Context context, java.util.Map<String, ?> map) ;
}
