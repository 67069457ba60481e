// Stand-in for the ad SDK's render state controller (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderController {
    public boolean fromPool;

    public void setFromPool(boolean fromPool) { this.fromPool = fromPool; }
    public void onRenderStart() { }
    public void onResize() { }
}
