// Stand-in for the ad SDK's render callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public interface RenderCallback {
    void onError(int code);

    void onSuccess(android.view.View view, RenderSize size);
}
