// Stand-in for the ad SDK's player view (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.view;

public interface PlayerView {
}
