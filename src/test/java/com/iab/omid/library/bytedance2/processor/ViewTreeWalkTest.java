/*
 * Checks that ViewGroupProcessor.iterateChildren hands a FrameLayout's children to the visitor in
 * ascending Z order rather than in the order they were added. Three plain views get Z values 3, 1
 * and 2 and are added in that order. A visitor that only records each view collects the walk. The
 * test then compares that list with the views sorted by Z.
 */
package com.iab.omid.library.bytedance2.processor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewTreeWalkTest {

    @Test
    public void childrenAreVisitedInZOrder() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View top = new View(root.getContext());
        View bottom = new View(root.getContext());
        View middle = new View(root.getContext());
        top.setZ(3f);
        bottom.setZ(1f);
        middle.setZ(2f);
        // The add order (Z 3, 1, 2) is neither ascending nor descending, so the assertion can only
        // pass if the walk sorts by Z.
        root.addView(top);
        root.addView(bottom);
        root.addView(middle);

        final List<View> visited = new ArrayList<>();
        ViewGroupProcessor processor = new ViewGroupProcessor();
        // The visitor ignores its other arguments and records only the view, so the list shows
        // nothing but the order of the walk.
        processor.iterateChildren(root, new JSONObject(), new ViewProcessor.Visitor() {
            @Override
            public void visit(View view, ViewProcessor next, JSONObject state, boolean deep) {
                visited.add(view);
            }
        }, true, false);

        // Expected order is Z 1, then 2, then 3.
        assertEquals(Arrays.asList(bottom, middle, top), visited);
    }
}
