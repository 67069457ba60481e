// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.activity.AdUnitListAdapter (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.activity;

import com.applovin.impl.mediation.debugger.model.AdUnitInfo;
import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;
import com.applovin.impl.mediation.debugger.ui.adapter.ListPosition;

import java.util.ArrayList;
import java.util.List;

public class AdUnitListAdapter extends DebuggerListAdapter {
    public enum Section {
        AD_UNITS
    }

    public final AdUnitInfo adUnitInfo;
    public final List<ListItem> adUnitItems = new ArrayList<>();

    public AdUnitListAdapter(AdUnitInfo adUnitInfo, android.content.Context context) {
        super(context);
        this.adUnitInfo = adUnitInfo;
    }

    public boolean hasDetailsAt(ListPosition position) {
        return false;
    }

    public AdUnitInfo getAdUnitInfo() {
        return adUnitInfo;
    }

    public void updateItems() {
    }

    @Override
    public int getSectionCount() {
        return Section.values().length;
    }

    @Override
    public int getChildCount(int section) {
        return adUnitItems.size();
    }

    @Override
    public ListItem getSectionHeader(int section) {
        return null;
    }

    @Override
    public List<ListItem> getSectionChildren(int section) {
        return adUnitItems;
    }
}
