// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.ListItem (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

public class ListItem {
    public Object getActionTitle() {
        return null;
    }

    public Object getActionMessage() {
        return null;
    }

    public Object title;

    public Object detail;

    public int getViewType() {
        return 0;
    }

    public org.xmlpull.v1.XmlPullParser getLayoutResource() {
        return null;
    }

    public boolean hasDetails() {
        return false;
    }

    public static int getTypeCount() {
        return 0;
    }
}
