// Stand-in for the ad SDK's click action handler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdActionHelper {
    public static boolean handle(android.content.Context context, String url, com.bytedance.sdk.openadsdk.core.model.AdModel adModel, int slotType, String tag, boolean fromClick) { return false; }
}
