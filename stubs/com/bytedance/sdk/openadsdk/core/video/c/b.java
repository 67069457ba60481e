// Stand-in for the ad SDK's video activity interface b (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.c;

public interface b {
}
