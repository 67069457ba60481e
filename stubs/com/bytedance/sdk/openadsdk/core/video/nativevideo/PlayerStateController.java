// Stand-in for the ad SDK's player state controller (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class PlayerStateController {
    public void restoreState(android.os.Bundle p0) { }
}
