/*
 * Three Robolectric tests of the dynamic template code: ResourceSyncer's start followed by a
 * forced sync, TemplateJsonMerger given an empty second object, and LayoutMeasurer on a stack node
 * built by hand. The first test waits on the static fixedPool's count of completed tasks. The last
 * builds two leaf nodes with leaf and puts each one in its own child row.
 */
package com.bytedance.sdk.component.adexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bytedance.sdk.component.adexpress.cache2.ResourceSyncer;
import com.bytedance.sdk.component.adexpress.dynamic.layout.LayoutMeasurer;
import com.bytedance.sdk.component.adexpress.dynamic.layout.TemplateJsonMerger;
import com.bytedance.sdk.component.adexpress.dynamic.model.ElementStyle;
import com.bytedance.sdk.component.adexpress.dynamic.model.StyleAttributes;
import com.bytedance.sdk.component.adexpress.dynamic.model.ViewNode;
import com.bytedance.sdk.component.executor.ThreadPools;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Dynamic templates: a sync that fails lets the next one run, a template without style sections
 * still merges, and a stacked container is as tall as its tallest row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DynamicTemplateTest {

    @Test
    public void aForcedSyncRunsAfterTheStartSyncFailed() throws Exception {
        // no config cache is set, so the start task's sync fails
        ResourceSyncer syncer = new ResourceSyncer();
        // Polls up to 100 times, 50 ms apart (about 5 s), until the pool reports a finished task.
        // Because fixedPool is static, a task left over from an earlier test could also end the
        // wait.
        for (int i = 0; i < 100 && ThreadPools.fixedPool.getCompletedTaskCount() == 0; i++) {
            Thread.sleep(50);
        }
        // The start task must have cleared initializing before the forced sync below runs.
        assertFalse(syncer.initializing.get());
        syncer.syncResources(true);
        // No request is still counted as pending once the forced sync has returned.
        assertEquals(0, syncer.pendingRequests.get());
    }

    @Test
    public void aTemplateWithoutStyleSectionsStillMerges() throws Exception {
        // The second object is empty and holds none of the style sections; the first object's id
        // of 7 must survive the merge.
        JSONObject merged = TemplateJsonMerger.mergeJson(new JSONObject().put("id", 7), new JSONObject());
        assertEquals(7, merged.getInt("id"));
    }

    @Test
    public void aStackedContainerIsAsTallAsItsTallestRow() {
        ViewNode tall = leaf("tall", 30);
        ViewNode short_ = leaf("short", 20);
        ViewNode stack = new ViewNode();
        stack.tagName = "stack";
        stack.width = 100;
        // A height of 1 is far below either row, so a result of 30 has to come from measuring the
        // rows, not from this field.
        stack.height = 1;
        stack.nodeInfo = new StyleAttributes();
        // the stacked property and the measured height type are hidden (empty) strings
        stack.nodeInfo.property = "";
        stack.nodeInfo.from = new ElementStyle();
        stack.nodeInfo.from.heightType = "";
        stack.nodeInfo.from.width = 5;
        stack.setChildren(Arrays.asList(tall, short_));
        // Each child sits in its own row, tall at 30 and short at 20. Stacking takes the larger,
        // 30, while summing them would give 50, so the assertion tells the two layouts apart.
        stack.childRows = Arrays.<List<ViewNode>>asList(Collections.singletonList(tall), Collections.singletonList(short_));

        LayoutMeasurer.Size size = new LayoutMeasurer(1, 0, 300, "t", null).measureNode(stack, 300, 400);
        // A delta of 0f requires exactly 30.
        assertEquals(30f, size.height, 0f);
    }

    /**
     * Builds a 40-wide leaf of the given height with property text, unit px and an empty
     * ElementStyle.
     */
    private static ViewNode leaf(String tag, float height) {
        ViewNode node = new ViewNode();
        node.tagName = tag;
        node.width = 40;
        node.height = height;
        node.nodeInfo = new StyleAttributes();
        node.nodeInfo.property = "text";
        node.nodeInfo.unit = "px";
        node.nodeInfo.from = new ElementStyle();
        return node;
    }
}
