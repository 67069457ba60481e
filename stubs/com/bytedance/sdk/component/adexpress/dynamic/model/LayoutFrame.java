// Stand-in for the ad SDK's laid-out node frame (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.List;

public class LayoutFrame {
    public float x;
    public float y;
    public float width;
    public float height;
    public float remainingWidth;
    public String path;
    public ViewNode node;
    public LayoutFrame parent;
    public List<ViewNode> rowNodes;
    public List<List<LayoutFrame>> rows;
}
