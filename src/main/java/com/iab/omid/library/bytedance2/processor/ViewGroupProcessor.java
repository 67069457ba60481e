/*
 * Reports a view's on-screen rectangle in dp and visits a ViewGroup's direct children, either in
 * child index order or grouped by ascending z. Each child is visited with this same processor, so
 * deeper levels reuse it. The location array is one buffer that every getState call overwrites.
 */
package com.iab.omid.library.bytedance2.processor;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.bytedance2.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewGroupProcessor implements ViewProcessor
{
    // location
    public final int[] location = new int[2];

    private void visitChildren(ViewGroup viewGroup, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean deep)
    {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            visitor.visit(viewGroup.getChildAt(i), this, jSONObject, deep);
        }
    }

    /**
     * Buckets children by getZ, sorts the distinct z values ascending, then visits each bucket in
     * child index order. Example: children at z 1, 0, 1 are visited as child 1, then child 0, then
     * child 2.
     */
    @TargetApi(21)
    private void visitChildrenByZ(ViewGroup viewGroup, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean deep)
    {
        ArrayList sameZViews;
        HashMap hashMap = new HashMap();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            Float z = Float.valueOf(childAt.getZ());
            ArrayList existing = (ArrayList) hashMap.get(z);
            if (existing == null) {
                sameZViews = new ArrayList();
                hashMap.put(z, sameZViews);
            } else {
                sameZViews = existing;
            }
            sameZViews.add(childAt);
        }
        // HashMap keys come out in no set order, so this sort is what puts lower z first.
        ArrayList zValues = new ArrayList(hashMap.keySet());
        Collections.sort(zValues);
        Iterator it = zValues.iterator();
        while (it.hasNext()) {
            ArrayList<View> views = (ArrayList) hashMap.get((Float) it.next());
            for (View view : views) {
                visitor.visit(view, this, jSONObject, deep);
            }
        }
    }

    @Override // com.iab.omid.library.bytedance2.processor.ViewProcessor
    public JSONObject getState(View view) {
        // A null view yields a zero rect instead of throwing.
        if (view == null) {
            return JsonHelper.createRect(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // Screen pixels land in location, and createRect converts position and size to dp by
        // dividing by density.
        view.getLocationOnScreen(this.location);
        int[] position = this.location;
        return JsonHelper.createRect(position[0], position[1], width, height);
    }

    @Override // com.iab.omid.library.bytedance2.processor.ViewProcessor
    public void iterateChildren(View view, JSONObject jSONObject, ViewProcessor.Visitor visitor, boolean byZOrder, boolean deep) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Falls back to index order when z order is not requested or the platform is older
            // than API 21, where getZ is unavailable.
            if (!byZOrder || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                visitChildren(viewGroup, jSONObject, visitor, deep);
            } else {
                visitChildrenByZ(viewGroup, jSONObject, visitor, deep);
            }
        }
    }
}
