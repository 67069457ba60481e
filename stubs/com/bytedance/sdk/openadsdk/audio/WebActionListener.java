// Stand-in for the ad SDK's web action listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.audio;

public interface WebActionListener {
    void onLoadResult(boolean uploaded, int interpolation, String s);

    void onClick();
}
