// Stand-in for the ad SDK class AudioCallback (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.audio;

public class AudioCallback {
}
