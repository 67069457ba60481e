/*
 * Acts as the top of a view walk. It gathers the distinct root views behind the usable ad views of
 * the registry's active sessions, sorts them by ascending z and hands each to the wrapped
 * processor through the visitor. Its own state is a zero-size rect tagged with the output-device
 * flag rather than real geometry. The root list is rebuilt on every iterateChildren call.
 */
package com.iab.omid.library.bytedance2.processor;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.bytedance2.adsession.AdSession2;
import com.iab.omid.library.bytedance2.utils.JsonHelper;
import com.iab.omid.library.bytedance2.utils.OutputDeviceMonitor;
import com.iab.omid.library.bytedance2.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class RootViewProcessor implements ViewProcessor
{
    public final ViewProcessor processor;

    public RootViewProcessor(ViewProcessor processor)
    {
        this.processor = processor;
    }

    @NonNull
    public ArrayList<View> getRootViews() {
        ArrayList<View> arrayList = new ArrayList<>();
        com.iab.omid.library.bytedance2.internal.AdSessionRegistry registry = com.iab.omid.library.bytedance2.internal.AdSessionRegistry.getInstance();
        if (registry != null) {
            Collection<? extends AdSession2> sessions = registry.getActiveSessions();
            // Keyed by reference, so a root shared by several sessions' ad views is added only
            // once.
            IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
            Iterator<? extends AdSession2> it = sessions.iterator();
            while (it.hasNext()) {
                View adView = it.next().getAdView();
                if (adView != null && ViewUtils.isUsable(adView)) {
                    View rootView = adView.getRootView();
                    if (!(rootView == null || identityHashMap.containsKey(rootView))) {
                        identityHashMap.put(rootView, rootView);
                        float rootZ = ViewUtils.getZ(rootView);
                        // keep the list ordered by z, inserting after views with an equal or lower z
                        int size = arrayList.size();
                        // Example: with list z values [0, 2, 5] and rootZ 2, size drops from 3 to
                        // 2 past the 5 and stops at the 2, so inserting at index 2 gives [0, 2, 2,
                        // 5] with the earlier equal-z root kept first.
                        while (true) {
                            if (size <= 0) {
                                break;
                            } else if (ViewUtils.getZ(arrayList.get(size - 1)) <= rootZ) {
                                break;
                            } else {
                                size--;
                            }
                        }
                        arrayList.add(size, rootView);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override // com.iab.omid.library.bytedance2.processor.ViewProcessor
    public JSONObject getState(View view) {
        // The view argument is ignored, and the output status reads UNKNOWN unless the device
        // category is CTV.
        JSONObject createRect = JsonHelper.createRect(0, 0, 0, 0);
        JsonHelper.putDeviceStatus(createRect, OutputDeviceMonitor.getOutputDeviceStatus());
        return createRect;
    }

    @Override // com.iab.omid.library.bytedance2.processor.ViewProcessor
    public void iterateChildren(View view, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean byZOrder, boolean deep) {
        // view and byZOrder are ignored. Each root goes out with the wrapped processor, so that
        // processor walks its children, and deep is forwarded unchanged.
        for (View rootView : getRootViews()) {
            visitor.visit(rootView, this.processor, jSONObject, deep);
        }
    }
}
