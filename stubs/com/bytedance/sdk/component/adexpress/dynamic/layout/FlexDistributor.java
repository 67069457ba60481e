// Stand-in for the ad SDK's flex space distributor (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.ArrayList;
import java.util.List;

public class FlexDistributor {
    // Fixed items keep their size; the space left is shared by the other items in proportion to their size.
    public static List<LayoutMeasurer.LayoutItem> distribute(float total, List<LayoutMeasurer.LayoutItem> items) {
        float fixed = 0;
        float weights = 0;
        for (LayoutMeasurer.LayoutItem item : items) {
            if (item.fixed) {
                fixed += item.size;
            } else {
                weights += item.size;
            }
        }
        float free = Math.max(total - fixed, 0);
        List<LayoutMeasurer.LayoutItem> result = new ArrayList<>();
        for (LayoutMeasurer.LayoutItem item : items) {
            LayoutMeasurer.LayoutItem copy = (LayoutMeasurer.LayoutItem) item.clone();
            if (!item.fixed && weights > 0) {
                copy.size = free * item.size / weights;
            }
            result.add(copy);
        }
        return result;
    }
}
