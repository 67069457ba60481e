/*
 * Shows a list of strings under a title supplied by the caller, one row per string. initialize
 * must run before onCreate, because it stores the title and sdk and builds the adapter that
 * onCreate attaches to the ListView. Each string is rewritten by two replace passes before it
 * becomes a row.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.os.Bundle;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class f
        extends a_2 {
    public String             a;
    public com.applovin.impl.mediation.debugger.ui.d.d c_3;
    public o_2 b_3;

    // Builds one list item per string.
    private List<com.applovin.impl.mediation.debugger.ui.d.c> a(List<String> strings) {
        List<com.applovin.impl.mediation.debugger.ui.d.c> items = new ArrayList<>();
        for (String string : strings) {
            // Both replacements run in order on every string; a null entry in strings throws
            // NullPointerException here.
            string = string.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode(""));

            com.applovin.impl.mediation.debugger.ui.d.c item = com.applovin.impl.mediation.debugger.ui.d.c.a(com.applovin.impl.mediation.debugger.ui.d.c.b.d)
                    .a(string)
                    .a();

            items.add(item);
        }

        return items;
    }

    @Override
    public o_2 getSdk() {
        return b_3;
    }

    /**
     * Rows are built once here into a new list, so later changes to strings do not show up in the
     * screen.
     */
    public void initialize(final String aTitle, final List<String> strings, o_2 sdkInstance) {
        a = aTitle;
        b_3 = sdkInstance;

        final List<com.applovin.impl.mediation.debugger.ui.d.c> stringItems = a(strings);
        c_3 = new com.applovin.impl.mediation.debugger.ui.d.d(this) {
            @Override
            public int a(final int sectionItem) {
                // The row count always equals stringItems.size(), the same list that c returns, so
                // the count and the rows stay consistent.
                return stringItems.size();
            }

            @Override
            public com.applovin.impl.mediation.debugger.ui.d.c b(final int sectionItem) {
                return new com.applovin.impl.mediation.debugger.ui.d.e(StringDecoder.decode(""));
            }

            @Override
            public List<com.applovin.impl.mediation.debugger.ui.d.c> c(final int section) {
                return stringItems;
            }

            @Override
            public int e() {
                return 1;
            }
        };

        // Notifies observers right away so anything already bound to this adapter reads the
        // freshly built rows.
        c_3.notifyDataSetChanged();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mediation_debugger_list_view);
        // a is still null if initialize has not been called before onCreate.
        setTitle(a);

        // Set up ListView
        final ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(c_3);
        // A divider height of zero removes the gaps between rows.
        listView.setDividerHeight(0);
    }
}
