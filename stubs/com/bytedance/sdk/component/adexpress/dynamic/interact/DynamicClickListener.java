// Stand-in for the ad SDK's dynamic-view click listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.view.View;

import com.bytedance.sdk.component.adexpress.render.RenderClickListener;

public interface DynamicClickListener {
    void setRenderer(RenderClickListener renderer);

    void setClickView(View view);

    void setTouchView(View view);
}
