// Stand-in for the ad SDK's video player handle (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public interface PlayerHandle {
}
