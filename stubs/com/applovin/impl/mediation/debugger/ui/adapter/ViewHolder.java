// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.ViewHolder (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class ViewHolder {
    public android.widget.TextView title;

    public android.widget.TextView subtitle;

    public android.widget.ImageView icon;

    public android.widget.ImageView detailIcon;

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
