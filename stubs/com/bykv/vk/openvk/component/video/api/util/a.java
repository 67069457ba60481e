// Stand-in for the ad SDK's video context holder (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.util;

public class a {
    public static void a(android.content.Context context) { }
}
