// Stand-in for the SDK class com.iab.omid.library.applovin.processor.ViewProcessor (only the members the callers use).
package com.iab.omid.library.applovin.processor;

import android.view.View;
import org.json.JSONObject;

public interface ViewProcessor {

    interface Visitor {
        void visit(View view, ViewProcessor processor, JSONObject state, boolean deep);
    }

    JSONObject getSessionInfo(View view);

    void visitRootViews(View view, JSONObject state, Visitor visitor, boolean isTopLevel, boolean deep);
}
