// Stand-in for the ad SDK's video render view (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.renderview;

public interface RenderView {
}
