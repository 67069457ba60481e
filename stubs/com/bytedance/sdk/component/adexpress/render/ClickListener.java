// Stand-in for the ad SDK's click listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface ClickListener {
    void onClick(android.view.View clickArea, int customType, ClickInfo clickInfo);
}
