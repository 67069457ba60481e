// Stand-in for the ad SDK class LayoutLoader (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public interface LayoutLoader {
    void load(com.bytedance.sdk.component.adexpress.render.RenderConfig config) ;
    void setListener(com.bytedance.sdk.component.adexpress.dynamic.callback.ResultListener listener) ;
}
