// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.d.d (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.d;

import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.ListItem;

import java.util.ArrayList;
import java.util.List;

public abstract class d extends DebuggerListAdapter {
    public interface a {
        void a(com.applovin.impl.mediation.debugger.ui.d.a position, c item);
    }

    public d(android.content.Context context) {
        super(context);
    }

    public abstract int a(int section);

    public abstract c b(int section);

    public abstract List<c> c(int section);

    public abstract int e();

    public void a(final a listener) {
        setClickListener((position, item) -> listener.a(new com.applovin.impl.mediation.debugger.ui.d.a(position.getSection(), position.getPosition()), (c) item));
    }

    @Override
    public int getSectionCount() {
        return e();
    }

    @Override
    public int getChildCount(int section) {
        return a(section);
    }

    @Override
    public ListItem getSectionHeader(int section) {
        return b(section);
    }

    @Override
    public List<ListItem> getSectionChildren(int section) {
        return new ArrayList<ListItem>(c(section));
    }
}
