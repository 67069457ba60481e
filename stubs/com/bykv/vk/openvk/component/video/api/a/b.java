// Stand-in for the ad SDK's video cache-directory listener (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.a;

public interface b {
    void d();
}
