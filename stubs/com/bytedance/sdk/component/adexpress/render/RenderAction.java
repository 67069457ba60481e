// Stand-in for the ad SDK class RenderAction (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.render;

public interface RenderAction {
    int getType() ;
    android.view.View getView() ;
    void onActivityDestroyed(android.app.Activity activity) ;
    void onClick(android.view.View clickArea, int customType, com.bytedance.sdk.component.adexpress.ClickInfo clickInfo) ;
    void render(com.bytedance.sdk.component.adexpress.render.RenderCallback callback) ;
    void renderWithSize(com.bytedance.sdk.component.adexpress.render.RenderSize size) ;
}
