// Stand-in for the ad SDK class AidlServiceManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class AidlServiceManager {
    public com.bykv.vk.openvk.component.video.net.NetClient createClient() { return null; }
    public static AidlServiceManager getInstance() { return null; }
    public android.os.IBinder getBinder(int code) { return null; }
}
