// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.d.c (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.d;

import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;

public class c extends ListItem {
    public enum b {
        a, b, c_3, d
    }

    public final b itemType;
    public android.content.Context context;
    public boolean clickable;

    public c(b itemType) {
        super(ListItem.Type.TEXT);
        this.itemType = itemType;
    }

    public static a a(b itemType) {
        return new a(itemType);
    }

    public static class a {
        public final c item;

        public a(b itemType) {
            item = new c(itemType);
        }

        public a a(String title) {
            item.title = new SpannedString(title);
            return this;
        }

        public a a(SpannedString title) {
            item.title = title;
            return this;
        }

        public a b(SpannedString detail) {
            item.detail = detail;
            return this;
        }

        public a a(android.content.Context context) {
            item.context = context;
            return this;
        }

        public a a(boolean clickable) {
            item.clickable = clickable;
            return this;
        }

        public c a() {
            return item;
        }
    }
}
