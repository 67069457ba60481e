// Stand-in for the ad SDK class DynamicTagKeys (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic;

public class DynamicTagKeys {
    public static int CLICK_ID_TAG;
    public static int clipKey;
    public static int directionKey;
    public static int slideKey;
    public static int taggedAlphaKey;
}
