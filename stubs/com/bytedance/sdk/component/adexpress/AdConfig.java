// Stand-in for the ad SDK class AdConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress;

public class AdConfig {
    public static android.content.MutableContextWrapper getContext() { return null; }
}
