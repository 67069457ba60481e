/*
 * Shows a list of ad units, one row each, and opens a deeper screen when a row is tapped.
 * initialize must run before onCreate, because it stores the flag and sdk, builds the rows from
 * the given list and creates the adapter that onCreate attaches to the ListView. Clicks go from
 * the adapter's callback into the private a method, which looks up the tapped ad unit in the same
 * list and picks the next screen by how many elements its f() holds.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.applovin.sdk.R;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class d
        extends a_2 {
    /**
     * Rows are built once in initialize, one per element of the given list and in the same order,
     * so a row's index also indexes that list.
     */
    public List<com.applovin.impl.mediation.debugger.ui.d.c> c_3;
    /**
     * When true, onCreate puts an extra prefix before the title; the value comes from the caller
     * of initialize.
     */
    public boolean        d_3;
    public ListView             e;
    public com.applovin.impl.mediation.debugger.ui.d.d  b_3;
    public o_2 a;

    @Override
    public o_2 getSdk() {
        return a;
    }

    /**
     * Must be called before onCreate; calling it again rebuilds rows and adapter, but a ListView
     * that is already attached keeps the old adapter.
     */
    public void initialize(final List<com.applovin.impl.mediation.debugger.b.a.a> list, boolean shouldShowInfo, o_2 sdkInstance) {
        d_3 = shouldShowInfo;
        a = sdkInstance;
        c_3 = a(list);

        (b_3 = new com.applovin.impl.mediation.debugger.ui.d.d(this) {
            @Override
            public int a(final int sectionItem) {
                // The row count ignores its argument and always equals list.size(), which matches
                // c_3 because a(list) builds exactly one row per entry; an empty list gives zero
                // rows.
                return list.size();
            }

            @Override
            public com.applovin.impl.mediation.debugger.ui.d.c b(final int sectionItem) {
                return new com.applovin.impl.mediation.debugger.ui.d.e("");
            }

            @Override
            public List<com.applovin.impl.mediation.debugger.ui.d.c> c(final int section) {
                return d.this.c_3;
            }

            @Override
            public int e() {
                return 1;
            }
        }).a((position, item) -> a(list, sdkInstance, position, item));
        b_3.notifyDataSetChanged();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        String prefix = "";
        // Without the flag the prefix stays empty and the title is only the base text.
        if (d_3) {
            prefix = StringDecoder.decode("");
        }

        setTitle(prefix + StringDecoder.decode(""));
        setContentView(R.layout.mediation_debugger_list_view);

        // Set up ListView
        e = (ListView) findViewById(R.id.listView);
        // b_3 comes from initialize; if initialize has not run yet, null is passed and the list
        // shows nothing.
        e.setAdapter(b_3);
    }

    /**
     * Opens {@link MaxDebuggerAdUnitDetailActivity} for an ad unit with exactly one entry,
     * otherwise {@link MaxDebuggerAdUnitWaterfallsListActivity}.
     */
    private void a(final List list, o_2 sdkInstance, final com.applovin.impl.mediation.debugger.ui.d.a indexPosition, final com.applovin.impl.mediation.debugger.ui.d.c listItem) {
        // indexPosition.b() is used directly as an index into list, so it must lie in
        // 0..list.size()-1; any other value throws IndexOutOfBoundsException.
        final com.applovin.impl.mediation.debugger.b.a.a section = (com.applovin.impl.mediation.debugger.b.a.a) list.get(indexPosition.b());

        // A single entry opens the ad unit detail directly
        if (section.f().size() == 1) {
            // The callback receives the new activity and hands it the ad unit and sdk; an ad unit
            // whose f() holds one element takes this path, while two or more take the else path.
            com.applovin.impl.sdk.utils.b.a(this, MaxDebuggerAdUnitDetailActivity.class, sdkInstance.E(), (com.applovin.impl.sdk.utils.b.a<MaxDebuggerAdUnitDetailActivity>) activity -> activity.initialize(section, null, null, sdkInstance));
        }
        // Otherwise, display the list of waterfalls for the ad unit.
        else {
            com.applovin.impl.sdk.utils.b.a(this, MaxDebuggerAdUnitWaterfallsListActivity.class, sdkInstance.E(), (com.applovin.impl.sdk.utils.b.a<MaxDebuggerAdUnitWaterfallsListActivity>) activity -> activity.initialize(section, sdkInstance));
        }
    }

    // Builds one clickable list item per ad unit.
    private List<com.applovin.impl.mediation.debugger.ui.d.c> a(List<com.applovin.impl.mediation.debugger.b.a.a> list) {
        // Presized to list.size(), since exactly one row is added per ad unit.
        List<com.applovin.impl.mediation.debugger.ui.d.c> listItems = new ArrayList<>(list.size());

        for (com.applovin.impl.mediation.debugger.b.a.a adSection : list) {
            // The detail text has two lines: a gray label followed by the black value of a(), a
            // newline, then another gray label followed by the black value of c().
            SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
            builder.append(StringUtils.createListItemDetailSpannedString(adSection.a(), Color.BLACK));
            builder.append(new SpannedString("\n"));
            builder.append(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
            builder.append(StringUtils.createListItemDetailSpannedString(adSection.c(), Color.BLACK));

            // The row title is b() in black, size 18, bold.
            SpannedString title = StringUtils.createSpannedString(adSection.b(), Color.BLACK, 18, Typeface.BOLD);
            com.applovin.impl.mediation.debugger.ui.d.c listItem = com.applovin.impl.mediation.debugger.ui.d.c.a(com.applovin.impl.mediation.debugger.ui.d.c.b.d)
                    .a(title)
                    .b(new SpannedString(builder))
                    .a(this)
                    .a(true)
                    .a();

            listItems.add(listItem);
        }

        return listItems;
    }
}
