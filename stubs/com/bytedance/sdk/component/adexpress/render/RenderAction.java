// Stand-in for the ad SDK's render action interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public interface RenderAction {
    void render(RenderCallback callback);

    void renderWithSize(RenderSize size);
}
