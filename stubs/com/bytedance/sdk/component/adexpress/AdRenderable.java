// Stand-in for the ad SDK's renderable view interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public interface AdRenderable {
    int getType();

    android.view.View getView();
}
