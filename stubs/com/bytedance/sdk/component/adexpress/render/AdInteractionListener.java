// Stand-in for the ad SDK's ad interaction listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface AdInteractionListener {
    void onClick(android.view.View clickArea, int customType, ClickInfo clickInfo);
}
