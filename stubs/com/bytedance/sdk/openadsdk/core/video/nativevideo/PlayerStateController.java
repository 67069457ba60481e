// Stand-in for the ad SDK class PlayerStateController (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class PlayerStateController {
    public void restoreState(android.os.Bundle p0) { }
}
