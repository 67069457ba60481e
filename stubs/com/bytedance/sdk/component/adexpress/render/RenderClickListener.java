// Stand-in for the ad SDK's render click listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface RenderClickListener {
    void handleClick(android.view.View view, int dynamicType, ClickInfo clickInfo);
}
