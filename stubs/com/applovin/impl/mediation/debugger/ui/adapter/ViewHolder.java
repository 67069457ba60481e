// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.ViewHolder (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class ViewHolder {
    public Object title;

    public Object subtitle;

    public Object icon;

    public Object detailIcon;

    public void setPosition(int p0) {
    }

    public void setItem(com.applovin.impl.mediation.debugger.ui.adapter.ListItem p0) {
    }

    public com.applovin.impl.mediation.debugger.ui.adapter.ListItem getItem() {
        return null;
    }

    public int getPosition() {
        return 0;
    }
}
