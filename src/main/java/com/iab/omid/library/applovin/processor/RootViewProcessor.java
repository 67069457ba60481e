/*
 * Collects the distinct root views of the registered ad sessions whose ad views are visible,
 * orders them by ascending Z, and hands each one to a Visitor together with the wrapped delegate
 * processor. getSessionInfo reports a zero-size rectangle plus the output device flag, so this
 * processor describes the screen level rather than any single view. visitRootViews rebuilds the
 * root list on every call, so nothing is kept between walks.
 */
package com.iab.omid.library.applovin.processor;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.applovin.adsession.AdSession2;
import com.iab.omid.library.applovin.internal.AdSessionRegistry;
import com.iab.omid.library.applovin.utils.OutputDeviceMonitor;
import com.iab.omid.library.applovin.utils.JsonUtils2;
import com.iab.omid.library.applovin.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class RootViewProcessor
        implements ViewProcessor {

    /**
     * Processor handed to the visitor with each root view, so the walk below the roots uses this
     * delegate's strategy.
     */
    public final ViewProcessor delegate;

    public RootViewProcessor(ViewProcessor delegate) {
        this.delegate = delegate;
    }

    @NonNull
    public ArrayList<View> getRootViews() {
        ArrayList<View> rootViews = new ArrayList<>();

        AdSessionRegistry adSessionRegistry = AdSessionRegistry.getInstance();
        if (adSessionRegistry != null) {
            Collection<AdSession2> adSessions = adSessionRegistry.getAdSessions();
            // Sized from the session count so the map rarely has to grow; for example, 4 sessions
            // give a capacity of 11.
            final int initialCapacity = 3 + 2 * adSessions.size();
            // Identity lookup removes duplicates by reference: several ad views in one window
            // share one root, and that root is added only once regardless of equals().
            IdentityHashMap<View, View> rootViewLookup = new IdentityHashMap<>(initialCapacity);
            for (AdSession2 adSession : adSessions) {

                View adView = adSession.getAdView();

                if (adView != null && ViewUtils.isVisible(adView)) {
                    View rootView = adView.getRootView();
                    if (rootView != null && !rootViewLookup.containsKey(rootView)) {

                        rootViewLookup.put(rootView, rootView);

                        float elevation = ViewUtils.getZ(rootView);

                        int size = rootViews.size();
                        int index = size;

                        // keep the list sorted by ascending z
                        while (index > 0) {
                            // The scan steps back past views with strictly higher Z, so a new root
                            // with equal Z lands after existing ones and keeps insertion order;
                            // for example, Zs [0, 2, 5] and a new 2 stop at index 2, giving [0, 2,
                            // 2, 5].
                            View currentView = rootViews.get(index - 1);
                            float currentElevation = ViewUtils.getZ(currentView);
                            if (currentElevation > elevation) {
                                --index;
                            } else {
                                break;
                            }
                        }

                        rootViews.add(index, rootView);
                    }
                }
            }
        }
        return rootViews;
    }

    @Override
    public JSONObject getSessionInfo(View adView) {
        // All four rect values are 0, so the session info carries no position or size of its own.
        JSONObject sessionInfo = JsonUtils2.createRectJson(0, 0, 0, 0);
        JsonUtils2.putOutputDeviceStatus(sessionInfo, OutputDeviceMonitor.getOutputDeviceStatus());
        return sessionInfo;
    }

    @Override
    public void visitRootViews(View adView, JSONObject trackerParams, Visitor visitor, boolean isTopLevel, boolean isFriendlyObstructionMet) {
        // Roots are visited in ascending Z order as produced by getRootViews, each paired with the
        // delegate as the processor for its subtree.
        ArrayList<View> rootViews = getRootViews();
        for (View rootView : rootViews) {
            visitor.visit(rootView, delegate, trackerParams, isFriendlyObstructionMet);
        }
    }
}
