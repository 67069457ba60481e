// Stand-in for the SDK class com.iab.omid.library.bytedance2.processor.ViewProcessor (only the members the callers use).
package com.iab.omid.library.bytedance2.processor;

import android.view.View;
import org.json.JSONObject;

public interface ViewProcessor {

    interface Visitor {
        void visit(View view, ViewProcessor processor, JSONObject state, boolean deep);
    }

    JSONObject getState(View view);

    void iterateChildren(View view, JSONObject state, Visitor visitor, boolean byZOrder, boolean deep);
}
