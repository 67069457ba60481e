// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.adapter.ListItem (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.text.SpannedString;

public class ListItem {

    public enum Type {
        TEXT, TOGGLE, NETWORK
    }

    public final Type type;
    public SpannedString title;
    public SpannedString detail;

    public ListItem(Type type) {
        this.type = type;
    }

    public SpannedString getTitle() {
        return title;
    }

    public SpannedString getDetail() {
        return detail;
    }

    public int getLayoutResource() {
        return 0;
    }

    public String getActionTitle() {
        return null;
    }

    public String getActionMessage() {
        return null;
    }

    public int getViewType() {
        return type.ordinal();
    }

    public boolean hasDetails() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }

    public int getIconResource() {
        return 0;
    }

    public int getIconColor() {
        return 0;
    }

    public int getIconFallback() {
        return 0;
    }

    public static int getTypeCount() {
        return Type.values().length;
    }
}
