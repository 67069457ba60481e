// Stand-in for the ad SDK's ad template (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdTemplate {
    public Listener getListener() { return null; }

    public interface Listener {
        void onEvent(int event);
    }
}
