// Stand-in for the ad SDK class AdPlayController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.cache;

public interface AdPlayController {
    void clear() ;
    void loadAd(android.content.Context context, org.json.JSONObject content, String refreshTag, int position, boolean isEmbed) ;
    void onConfigUpdate(org.json.JSONObject config) ;
    void onPause() ;
    void onResume() ;
    void show(android.content.Context context, org.json.JSONObject content, String refreshTag) ;
    void stopAd(org.json.JSONObject content) ;
}
