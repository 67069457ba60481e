/*
 * Pairs an ad model with its position so both travel together as one item; the public fields can
 * also be changed directly.
 */
package com.bytedance.sdk.openadsdk.component.info;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class ItemHolder {

    public int position;
    public AdModel model;

    public ItemHolder(int pos, AdModel adInfo) {
        this.position = pos;
        this.model = adInfo;
    }

    public int getPosition() {
        return position;
    }
    public AdModel getModel() {
        return model;
    }
}
