// Stand-in for the ad SDK's pre-23 video cache setup (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.a.b.f;

public class a {
    public static void a() { }
}
