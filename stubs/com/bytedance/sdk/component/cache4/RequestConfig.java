// Stand-in for the ad SDK class RequestConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

public interface RequestConfig {
    int getAppId() ;
    String getChannel() ;
    String getDeviceId() ;
    String getValue(android.content.Context context, String str, String str2) ;
}
