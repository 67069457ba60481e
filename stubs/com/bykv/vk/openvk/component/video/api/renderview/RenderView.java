// Stand-in for the ad SDK class RenderView (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.renderview;

public class RenderView extends android.view.TextureView {
    public RenderView(android.content.Context p0) { super(p0); }
}
