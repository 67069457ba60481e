/*
 * Measures the width and height of a tree of ViewNode layout nodes within width and height bounds,
 * arranging the children of a container in rows much like a flex layout. getOrMeasure is the
 * per-node entry point: leaf nodes are sized by measure, which reaches DynamicTextMeasurer through
 * measureBounded, measureCached, measureUncached and measureRemote, while containers go through
 * measureNode, which sizes each child row with measureGroup and then re-measures rows for width or
 * hands row heights to FlexDistributor. Results are kept in three maps keyed by tag-name strings.
 * Before a node or row is re-measured under new bounds, its entry and all entries below it are
 * evicted, because nodeCache and groupCache keys don't include the bounds.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.render.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.ElementStyle;
import com.bytedance.sdk.component.adexpress.dynamic.model.StyleAttributes;
import com.bytedance.sdk.component.adexpress.dynamic.model.ViewNode;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 布局测量器：测量单个节点及节点行的尺寸。
 * <p>
 * 职责：
 * <ol>
 *   <li>测量单个节点的尺寸 {@link #measure}</li>
 *   <li>测量容器节点 {@link #measureNode}——逐行测量子节点，必要时重新分配行高</li>
 *   <li>维护多级缓存（节点→size / 组→size / 测量结果），避免重复计算</li>
 * </ol>
 * <p>
 * 三类缓存均由 {@link #clearCaches()} 清除。
 */
public class LayoutMeasurer {

    /**
     * Keyed only by tag name (buildNodeKey), so nodes sharing a tag name share one entry and the
     * bounds used for a size are not recorded; evictNodeCache must run before re-measuring a node
     * under different bounds.
     */
    public Map<String, Size> nodeCache = new HashMap<>();
    /**
     * Keyed by the row's tag names joined in order (buildGroupKey); the same bound caveat as
     * nodeCache applies, and evictGroupCache clears it.
     */
    public Map<String, Size> groupCache = new HashMap<>();
    /**
     * Holds raw remote results keyed by tag name plus both bounds, so a change in bounds is a new
     * key; the evict helpers never touch it, and only clearCaches empties it.
     */
    public Map<String, Size> measureCache = new HashMap<>();
    /**
     * scale, mode, the maxWidth field, templateId and settings are never changed here;
     * measureRemote passes them to every DynamicTextMeasurer.computeSize call.
     */
    public double scale;
    public int mode;
    public double maxWidth;
    public String templateId;
    public RenderConfig settings;
    public double randomValue = Math.random();

    public LayoutMeasurer(double scale, int mode, double maxWidth, String templateId, RenderConfig settings) {
        this.scale = scale;
        this.mode = mode;
        this.maxWidth = maxWidth;
        this.templateId = templateId;
        this.settings = settings;
    }

    private Size measureCached(ViewNode node, float maxWidth, float remainingHeight) {
        // Example key: tag "t1" with bounds 180.0 and 40.0 becomes "t1", separator, "180.0",
        // separator, "40.0", so each distinct float pair gets its own entry.
        String key = node.getTagName() + StringDecoder.decode("") + maxWidth + StringDecoder.decode("") + remainingHeight;
        if (measureCache.containsKey(key)) {
            // A hit returns the same Size instance that is stored in the map; measureBounded
            // copies its values into a new Size rather than changing it.
            return measureCache.get(key);
        }
        Size size = measureUncached(node, maxWidth, remainingHeight);
        measureCache.put(key, size);
        return size;
    }

    private Size measureUncached(ViewNode node, float maxWidth, float remainingHeight) {
        Size size = new Size();

        ElementStyle style = node.getNodeInfo().getFrom();
        String unit = node.getNodeInfo().getUnit();
        int fontSize = style.getFontSize();

        // 布局参数：从样式中提取
        float marginWidth = style.getMarginWidth();
        int widthMode = style.getWidthMode();
        double flexRatio = style.getFlexRatio();
        int lineCount = style.getLineCount();
        boolean ellipsis = style.isEllipsis();
        boolean shadow = style.hasShadow();
        int maxLines = style.getMaxLines();

        // Only the style's width, width mode, line count and flex ratio, plus the caller's width
        // bound, go into LayoutParams; ellipsis, shadow and max lines are passed separately to
        // measureRemote.
        LayoutParams layoutParams = new LayoutParams();
        layoutParams.width = marginWidth;
        layoutParams.widthMode = widthMode;
        layoutParams.lineCount = lineCount;
        layoutParams.weight = flexRatio;
        // margin carries the width bound given to this call, not a margin read from the style.
        layoutParams.margin = maxWidth;

        return measureRemote(node.getNodeInfo().getUnit(), layoutParams, ellipsis, shadow, maxLines, node);
    }

    public Size measure(ViewNode node, float maxWidth, float remainingHeight) {
        // 空节点不测量
        if (TextUtils.isEmpty(node.getNodeInfo().getUnit()) && node.getNodeInfo().getFrom().getContentData() == null) {
            return new Size(0, 0);
        }
        if (TextUtils.equals(node.getNodeInfo().getProperty(), StringDecoder.decode(""))) {
            return new Size(0, 0);
        }

        float nodeWidth = node.getWidth();
        float nodeHeight = node.getHeight();
        StringDecoder.decode("");
        StringDecoder.decode("");
        ElementStyle style = node.getNodeInfo().getFrom();
        String widthSpec = style.getWidthType();
        String heightSpec = style.getHeightType();

        // Horizontal and vertical padding are the non-content space used by the ratio formulas;
        // outer width and outer height are subtracted before content is measured and added back
        // afterwards.
        float horizontalNonContent = node.getHorizontalPadding();
        float verticalNonContent = node.getVerticalPadding();
        float paddingAndMargin = node.getOuterWidth();
        float marginBounds = node.getOuterHeight();

        // 根据宽度规格确定宽度，必要时在约束内测量内容尺寸
        if (TextUtils.equals(widthSpec, StringDecoder.decode(""))) {
            // The declared width is capped by the bound; for example, a declared 300 under a bound
            // of 200 gives 200. With an outer width of 20, content is then measured within 180.
            maxWidth = Math.min(nodeWidth, maxWidth);
            if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
                Size contentSize = measureBounded(node, maxWidth - paddingAndMargin, remainingHeight - marginBounds);
                nodeHeight = contentSize.height + marginBounds;
            }
        } else if (TextUtils.equals(widthSpec, StringDecoder.decode(""))) {
            // Width follows the content: a measured content width of 120 plus an outer width of 20
            // gives 140, and the content height plus outer height is used when the height spec
            // matches.
            Size measuredSize = measureBounded(node, maxWidth - paddingAndMargin, remainingHeight - marginBounds);
            maxWidth = measuredSize.width + paddingAndMargin;
            if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
                nodeHeight = measuredSize.height + marginBounds;
            }
        } else if (!TextUtils.equals(widthSpec, StringDecoder.decode(""))) {
            // Any width spec other than the constant tested here takes the declared width
            // unchanged, without checking it against the bound.
            maxWidth = nodeWidth;
        } else if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            Size contentSize = measureBounded(node, maxWidth - paddingAndMargin, remainingHeight - marginBounds);
            nodeHeight = contentSize.height + marginBounds;
        }

        // 根据高度规格确定最终高度
        if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            // The ratio is whatever nodeHeight holds after the width step, which may already have
            // been replaced by a content height. Example: width 200, horizontal padding 20, ratio
            // 1.5 and vertical padding 10 give 10 + round(180 / 1.5) = 130.
            float ratio = nodeHeight;
            float correctedHeight = verticalNonContent + Math.round((maxWidth - horizontalNonContent) / ratio);

            // 若算出的高度超过约束，改为以高度为基准反算宽度
            if (correctedHeight > remainingHeight) {
                // If 130 were over a bound of 100, the height would stay 100 and the width would
                // become 20 + round((100 - 10) * 1.5) = 155.
                maxWidth = horizontalNonContent + Math.round((remainingHeight - verticalNonContent) * ratio);
            } else {
                remainingHeight = correctedHeight;
            }
        } else if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            // Vertical padding is added to the declared height, and the result is capped by the
            // bound; for example, 50 + 10 under a bound of 40 gives 40.
            nodeHeight = verticalNonContent + nodeHeight;
            remainingHeight = Math.min(nodeHeight, remainingHeight);
        } else if (!TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            remainingHeight = nodeHeight;
        }

        Size size = new Size();
        size.width = maxWidth;
        size.height = remainingHeight;

        return size;
    }

    public Size measureBounded(ViewNode node, float maxWidth, float remainingHeight) {
        Size size = new Size();

        // A node without a style yields 0x0 before any cache or remote call.
        if (node.getNodeInfo().getFrom() == null) {
            return size;
        }

        Size measuredResult = measureCached(node, maxWidth, remainingHeight);
        float measuredWidth = measuredResult.width;
        float measuredHeight = measuredResult.height;
        // The remote result is clamped to both bounds; for example, 250x40 under bounds of 180x30
        // returns 180x30.
        size.width = Math.min(measuredWidth, maxWidth);
        size.height = Math.min(measuredHeight, remainingHeight);
        return size;
    }

    public Size getOrMeasure(ViewNode node, float maxWidth, float remainingHeight) {
        if (node == null) {
            return null;
        }
        Size cachedSize = getCachedNodeSize(node);
        // An entry of 0x0 counts as a miss, so nodes that truly measure 0x0 are measured again on
        // every call.
        if (cachedSize == null || (cachedSize.width == 0 && cachedSize.height == 0)) {
            cachedSize = measureNode(node, maxWidth, remainingHeight);
            cacheNodeSize(node, cachedSize);
        }
        return cachedSize;
    }

    /**
     * 测量容器节点：逐行测量子节点，并按宽高规格汇总出节点尺寸；
     * 行高之和超出可用高度时重新分配各行高度。
     */
    public Size measureNode(ViewNode node, float availableWidth, float availableHeight) {
        Size result = new Size();

        // A bound of zero or less in either direction returns 0x0 without measuring children or
        // writing any cache.
        if (availableHeight <= 0 || availableWidth <= 0) {
            result.width = 0;
            result.height = 0;
            return result;
        }
        if (node.isChildrenEmpty()) {
            // Leaf nodes use the single-node rules; getOrMeasure stores the result under the tag
            // name.
            return measure(node, availableWidth, availableHeight);
        }

        float originalWidth = node.getWidth();
        float originalHeight = node.getHeight();
        float horizontalPaddingMargin = node.getOuterWidth();
        float verticalPaddingMargin = node.getOuterHeight();
        ElementStyle nodeStyle = node.getNodeInfo().getFrom();
        String widthSpec = nodeStyle.getWidthType();
        String heightSpec = nodeStyle.getHeightType();

        // For either of the two matching width specs, the row width starts from the whole
        // available width; otherwise it starts from the declared width capped by the available
        // width. The outer width is then removed to leave the content width.
        float remainingWidth = (TextUtils.equals(widthSpec, StringDecoder.decode("")) || TextUtils.equals(widthSpec, StringDecoder.decode("")))
                ? availableWidth : Math.min(originalWidth, availableWidth);
        remainingWidth = remainingWidth - horizontalPaddingMargin;

        float remainingHeight;
        if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            // Aspect branch: the declared height is used as a width-to-height ratio. For example,
            // content width 180, ratio 2 and vertical outer 10 give 100; if the available height
            // is 80, the height becomes 80 and the width becomes round((80 - 10) * 2) = 140.
            remainingHeight = Math.round((remainingWidth / originalHeight)) + verticalPaddingMargin;
            if (remainingHeight > availableHeight) {
                remainingHeight = availableHeight;
                remainingWidth = Math.round((remainingHeight - verticalPaddingMargin) * originalHeight);
            }
        } else if (TextUtils.equals(heightSpec, StringDecoder.decode("")) || TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            remainingHeight = availableHeight;
        } else {
            remainingHeight = Math.min(originalHeight, availableHeight);
        }
        // From here on, remainingHeight is the content height handed to the rows; the vertical
        // outer height is added back at the end.
        remainingHeight = remainingHeight - verticalPaddingMargin;

        List<List<ViewNode>> childRows = node.getChildRows();
        float stackedHeight = 0;
        float contentWidth = 0;
        float fixedRowCount = 0;

        for (List<ViewNode> row : childRows) {
            // Each row is measured within the content box. Rows holding a fixed-width child don't
            // count toward contentWidth. When the node's property matches the constant, row
            // heights overlap and the tallest wins; otherwise they stack, so rows of 30 and 40
            // give 40 or 70.
            Size lineSize = measureGroupCached(row, remainingWidth, remainingHeight);
            if (hasFixedChild(row)) {
                // 固定孩子行的宽度在下面统一处理
                fixedRowCount++;
            } else {
                contentWidth = Math.max(contentWidth, lineSize.width);
            }
            if (node.getNodeInfo().getProperty().equals(StringDecoder.decode(""))) {
                stackedHeight = Math.max(stackedHeight, lineSize.height);
            } else {
                stackedHeight += lineSize.height;
            }
        }

        // 处理宽度——按需以最大内容宽度重新测量各行
        if (TextUtils.equals(widthSpec, StringDecoder.decode(""))) {
            // If every row holds a fixed-width child, the width reverts to the full available
            // width; the outer width added below is then cut back by the final clamp.
            if (childRows.size() == fixedRowCount) {
                remainingWidth = availableWidth;
            } else {
                // 非全固定行时，用最大内容宽度重新测量所有行
                for (List<ViewNode> rowNodes : childRows) {
                    // The other rows are evicted and re-measured at the widest content width so
                    // their children lay out in that narrower width. The sizes returned here are
                    // not read, but they refresh groupCache.
                    evictGroupCache(rowNodes);
                    measureGroupCached(rowNodes, contentWidth, remainingHeight);
                }
                remainingWidth = contentWidth;
            }
        }

        // 处理高度——若行堆叠超过可用高度，重新分配各行高度
        if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            // This compares the stacked height with availableHeight, not with the content height;
            // only when it is larger do the rows share the content height through adjustRows.
            if (stackedHeight <= availableHeight) {
                remainingHeight = stackedHeight;
            } else {
                adjustRows(childRows, remainingWidth, remainingHeight);
            }
        } else if (TextUtils.equals(heightSpec, StringDecoder.decode("")) || TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
            // For these two height specs the box keeps its height, and rows are redistributed only
            // when their stacked height overflows it.
            if (remainingHeight < stackedHeight) {
                adjustRows(childRows, remainingWidth, remainingHeight);
            }
        }
        remainingHeight += verticalPaddingMargin;

        // Both sides are clamped to the bounds; for example, content width 140 plus outer width 20
        // under an available width of 150 gives 150.
        result.width = Math.min(remainingWidth + horizontalPaddingMargin, availableWidth);
        result.height = Math.min(remainingHeight, availableHeight);
        return result;
    }

    private boolean hasFixedChild(List<ViewNode> rowNodes) {
        boolean hasFixedWidthChild = false;

        for (ViewNode child : rowNodes) {
            // A direct child whose width spec matches this constant makes the row fixed straight
            // away.
            if (TextUtils.equals(child.getNodeInfo().getFrom().getWidthType(), StringDecoder.decode(""))) {
                hasFixedWidthChild = true;
                break;
            }
        }

        if (hasFixedWidthChild) return true;

        // Otherwise, each child with the other width spec counts as fixed when every one of its
        // sub-rows is fixed, checked recursively. The last such child with rows sets the result: a
        // later child with a non-fixed row turns an earlier true back to false, and a child whose
        // row list is empty leaves the flag unchanged.
        for (ViewNode child : rowNodes) {
            String wSpec = child.getNodeInfo().getFrom().getWidthType();
            if (TextUtils.equals(wSpec, StringDecoder.decode(""))) {
                List<List<ViewNode>> childRows = child.getChildRows();
                if (childRows != null) {
                    int rowCount = 0;
                    boolean allRowsFixed = true;
                    for (List<ViewNode> subRow : childRows) {
                        rowCount++;
                        if (!hasFixedChild(subRow)) {
                            allRowsFixed = false;
                            break;
                        }
                        if (rowCount == childRows.size()) {
                            hasFixedWidthChild = true;
                        }
                    }
                    if (!allRowsFixed) hasFixedWidthChild = false;
                }
            }
        }

        return hasFixedWidthChild;
    }

    private String buildNodeKey(ViewNode node) {
        return node.getTagName();
    }

    private Size measureGroupCached(List<ViewNode> groupNodes, float remainingWidth, float remainingHeight) {
        Size cachedSize = getCachedGroupSize(groupNodes);
        // As in getOrMeasure, a cached 0x0 row counts as a miss. A row containing only positioned
        // nodes always returns 0x0, so it is measured again on each call.
        if (cachedSize == null || (cachedSize.width == 0 && cachedSize.height == 0)) {
            cachedSize = measureGroup(groupNodes, remainingWidth, remainingHeight);
            cacheGroupSize(groupNodes, cachedSize);
        }
        return cachedSize;
    }

    /**
     * 测量一行节点：先测量定位类型为 1/2 的节点，再在可用宽度内为其余节点分配宽度。
     */
    private Size measureGroup(List<ViewNode> groupNodes, float remainingWidth, float remainingHeight) {
        buildGroupKey(groupNodes);
        Size groupSize = new Size();

        List<ViewNode> fixedNodes = new ArrayList<>();
        List<ViewNode> flexNodes = new ArrayList<>();
        // Nodes with position type 1 or 2 are measured against the full row bounds, but they add
        // nothing to the row's width or height.
        for (ViewNode node : groupNodes) {
            ElementStyle s = node.getNodeInfo().getFrom();
            if (s.getPositionType() == 1 || s.getPositionType() == 2) fixedNodes.add(node);
            if (s.getPositionType() != 1 && s.getPositionType() != 2) flexNodes.add(node);
        }

        for (ViewNode node : fixedNodes) {
            getOrMeasure(node, remainingWidth, remainingHeight);
        }

        // With no flex nodes the row is 0x0.
        if (flexNodes.size() <= 0) return groupSize;

        // ===== flex-basis: 先测量所有 flex 元素收集基准值 =====
        List<Float> flexBases = new ArrayList<>();
        // First pass: each flex node is measured against the whole row width, and its width
        // becomes its basis. flexBases, flexItems, allocItems and flexNodes are matched by index
        // from here on.
        for (ViewNode node : flexNodes) {
            Size nodeSize = getOrMeasure(node, remainingWidth, remainingHeight);
            flexBases.add(nodeSize.width);
        }

        List<LayoutItem> flexItems = new ArrayList<>();
        for (int i = 0; i < flexNodes.size(); i++) {
            ViewNode node = flexNodes.get(i);
            String wSpec = node.getNodeInfo().getFrom().getWidthType();
            float w = node.getWidth();

            // isDiv nodes enter distribution as non-fixed items sized by their declared width,
            // with the measured width kept as baseSize. All other nodes are fixed at their
            // measured width. For the second spec, isDiv is true only when some child row holds a
            // fixed-width child.
            boolean isDiv = TextUtils.equals(wSpec, StringDecoder.decode(""));
            if (TextUtils.equals(wSpec, StringDecoder.decode(""))) {
                // 子行中任一行含定宽子节点时视为非伸缩元素
                List<List<ViewNode>> childRows = node.getChildRows();
                isDiv = false;
                if (childRows != null && childRows.size() > 0) {
                    for (List<ViewNode> row : childRows) {
                        if (hasFixedChild(row)) { isDiv = true; break; }
                    }
                }
            }

            LayoutItem item = new LayoutItem();
            item.size = isDiv ? w : flexBases.get(i);
            item.baseSize = isDiv ? flexBases.get(i) : 0;
            item.fixed = !isDiv;
            flexItems.add(item);
        }

        // 收缩定宽文本为 flex 元素腾空间
        shrinkFlexible(flexItems, remainingWidth, flexNodes);

        // 按可用宽度分配各元素宽度
        List<LayoutItem> allocItems = FlexDistributor.distribute(remainingWidth, flexItems);
        float totalAllocatedWidth = 0;
        for (int i = 0; i < flexNodes.size(); i++) {
            totalAllocatedWidth += allocItems.get(i).size;
            if (flexBases.get(i) != allocItems.get(i).size) {
                evictNodeCache(flexNodes.get(i));
            }
        }

        // ===== 第二轮：若所有元素高度均可伸缩，行高直接取可用高度 =====
        boolean skipLastFlex = false;
        int fCount = 0;
        // skipLastFlex ends up true only when every flex node has a flexible height. In that case
        // the row takes the full height bound instead of the tallest child.
        for (ViewNode fn : flexNodes) {
            fCount++;
            if (isFlexible(fn)) {
                if (fCount == flexNodes.size()) {
                    skipLastFlex = true;
                    break;
                }
            } else {
                skipLastFlex = false;
                break;
            }
        }
        float accumulatedHeight = skipLastFlex ? remainingHeight : 0;
        List<Size> flexSizes = new ArrayList<>();
        for (int i = 0; i < flexNodes.size(); i++) {
            ViewNode node = flexNodes.get(i);
            // Second pass: each node is measured at its allotted width, and only nodes without a
            // flexible height set the row height.
            Size nodeSize = getOrMeasure(node, allocItems.get(i).size, remainingHeight);
            if (!isFlexible(node)) accumulatedHeight = Math.max(accumulatedHeight, nodeSize.height);
            flexSizes.add(nodeSize);
        }

        List<Float> flexHeights = new ArrayList<>();
        for (Size s : flexSizes) {
            flexHeights.add(s.height);
        }

        if (!skipLastFlex) {
            for (int i = 0; i < flexNodes.size(); i++) {
                ViewNode node = flexNodes.get(i);
                // Flexible nodes whose height differs from the row height are evicted and measured
                // again with the row height as their bound. Example: allotted widths 100 and 60
                // with heights 30 (fixed) and 20 (flexible) give a 160x30 row, and the second node
                // is re-measured under a height of 30.
                if (isFlexible(node) && flexHeights.get(i) != accumulatedHeight) {
                    evictNodeCache(node);
                    getOrMeasure(node, allocItems.get(i).size, accumulatedHeight);
                }
            }
        }

        groupSize.width = totalAllocatedWidth;
        groupSize.height = accumulatedHeight;
        return groupSize;
    }

    private boolean isFlexible(ViewNode node) {
        if (node == null) return false;
        // Either the node's own height spec matches, or hasFlexibleChildren finds flexible
        // content; the two methods recurse into each other down the subtree.
        if (TextUtils.equals(node.getNodeInfo().getFrom().getHeightType(), StringDecoder.decode(""))) return true;
        return hasFlexibleChildren(node);
    }

    /**
     * 委托 DynamicTextMeasurer 测量节点尺寸。
     */
    private Size measureRemote(String unit, LayoutParams layoutParams, boolean maxLineAndEllipsis, boolean shadow, int maxLines, ViewNode node) {
        // The per-call width bound reaches the measurer only inside the JSON as margin. The
        // maxWidth passed alongside is this object's field, fixed at construction.
        JSONObject jsonObject = LayoutParams.toJson(layoutParams);
        String nodeId = node.getNodeInfo().getProperty();
        Size remoteResult = DynamicTextMeasurer.computeSize(unit, nodeId, jsonObject.toString(), maxLineAndEllipsis, shadow, maxLines, node, scale, mode, maxWidth, templateId, settings);
        return remoteResult;
    }

    /**
     * 调整行高度：按可用高度分配各行 + 高度变化的行重新测量。
     */
    private void adjustRows(List<List<ViewNode>> childRows, float remainingWidth, float remainingHeight) {
        // A null or empty row list leaves every cache as it was.
        if (childRows == null || childRows.size() <= 0) {
            return;
        }

        boolean hasNoDivRow = false;
        // If any row has stretchable content by the narrower test, the image rule is left out for
        // all rows; it applies only when no row qualifies otherwise.
        for (List<ViewNode> row : childRows) {
            if (hasVisibleChild(row, false)) {
                hasNoDivRow = true;
            }
        }

        List<LayoutItem> rowItems = new ArrayList<>();
        for (List<ViewNode> row : childRows) {
            LayoutItem item = new LayoutItem();
            boolean hasVisibleChild = hasVisibleChild(row, !hasNoDivRow);
            Size rowSize = measureGroupCached(row, remainingWidth, remainingHeight);
            // Stretchable rows enter as non-fixed items of size 1; other rows are fixed at their
            // measured height.
            item.size = hasVisibleChild ? 1 : rowSize.height;
            item.fixed = !hasVisibleChild;
            rowItems.add(item);
        }

        List<LayoutItem> allocItems = FlexDistributor.distribute(remainingHeight, rowItems);
        for (int i = 0; i < childRows.size(); i++) {
            // A row whose allotted height differs from its item size is evicted and measured again
            // with that height as its bound. Because stretchable rows enter as 1, they are
            // re-measured unless they are allotted exactly 1.
            if (rowItems.get(i).size != allocItems.get(i).size) {
                List<ViewNode> child = childRows.get(i);
                evictGroupCache(child);
                measureGroupCached(child, remainingWidth, allocItems.get(i).size);
            }
        }
    }

    private void evictNodeCache(ViewNode node) {
        // Removes the node's own entry, then each child row's entry; evictGroupCache in turn
        // evicts each member node, so the whole subtree is cleared, while measureCache keeps its
        // entries.
        String cacheKey = buildNodeKey(node);
        nodeCache.remove(cacheKey);
        List<List<ViewNode>> childRows = node.getChildRows();
        if (childRows != null && childRows.size() > 0) {
            for (List<ViewNode> childs : childRows) {
                evictGroupCache(childs);
            }
        }
    }

    private String buildGroupKey(List<ViewNode> nodes) {
        StringBuilder sb = new StringBuilder();
        // Tag names are joined with a decoded separator between them and none after the last, so
        // the same nodes in a different order make a different key.
        for (int i = 0; i < nodes.size(); i++) {
            ViewNode node = nodes.get(i);
            String tagName = node.getTagName();
            if (i < nodes.size() - 1) {
                sb.append(tagName).append(StringDecoder.decode(""));
            } else {
                sb.append(tagName);
            }
        }
        return sb.toString();
    }

    private boolean hasVisibleChild(List<ViewNode> rowNodes, boolean imagesIncluded) {
        boolean hasHeightX = false;

        for (ViewNode child : rowNodes) {
            ElementStyle style = child.getNodeInfo().getFrom();
            String heightSpec = style.getHeightType();
            // A child whose height spec matches this constant is enough on its own. The second
            // test, used only when imagesIncluded is true, also accepts a child with both specs
            // matched and type code 7, or a child with another height spec.
            if (TextUtils.equals(heightSpec, StringDecoder.decode(""))) {
                hasHeightX = true;
                break;
            } else if (imagesIncluded
                    && ((TextUtils.equals(style.getWidthType(), StringDecoder.decode("")) && TextUtils.equals(style.getHeightType(), StringDecoder.decode(""))
                    && StyleAttributes.TYPE_CODES.get(child.getNodeInfo().getProperty()) == 7)
                    || TextUtils.equals(heightSpec, StringDecoder.decode("")))) {
                hasHeightX = true;
                break;
            }
        }

        if (hasHeightX) return true;

        // Failing both tests, the row still qualifies when any child has flexible descendants.
        for (ViewNode child : rowNodes) {
            if (hasFlexibleChildren(child)) {
                return true;
            }
        }

        return false;
    }

    private boolean hasFlexibleChildren(ViewNode currentNode) {
        // Leaves, and nodes whose own height spec doesn't match, never count as having flexible
        // children.
        if (currentNode.isChildrenEmpty()) return false;

        String heightSpec = currentNode.getNodeInfo().getFrom().getHeightType();
        if (!TextUtils.equals(heightSpec, StringDecoder.decode(""))) return false;

        List<List<ViewNode>> childRows = currentNode.getChildRows();
        if (childRows == null || childRows.size() <= 0) {
            return false;
        }

        // A single row counts only when every child in it is flexible, so an empty single row
        // counts as true. With several rows, one row that passes hasVisibleChild with the image
        // rule is enough.
        if (childRows.size() == 1) {
            for (ViewNode child : childRows.get(0)) {
                if (!isFlexible(child)) {
                    return false;
                }
            }
            return true;
        } else {
            for (List<ViewNode> row : childRows) {
                if (hasVisibleChild(row, true)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void shrinkFlexible(List<LayoutItem> items, float availableWidth, List<ViewNode> flexItems) {
        float totalFixedWidth = 0;
        for (LayoutItem item : items) {
            if (item.fixed) {
                totalFixedWidth += item.size;
            }
        }

        // Shrinking happens only when the fixed items overflow; a total of exactly the available
        // width leaves every size unchanged.
        if (totalFixedWidth <= availableWidth) return;

        int fixedTextCount = 0;
        for (int i = 0; i < flexItems.size(); i++) {
            if (items.get(i).fixed && flexItems.get(i).isTextTag()) {
                fixedTextCount++;
            }
        }

        if (fixedTextCount > 0) {
            float divisor = 1000.0f;
            // 每项收缩量向上取整至 3 位小数
            float shrinkPerItem = (float) (Math.ceil((totalFixedWidth - availableWidth) / fixedTextCount * divisor) / divisor);

            for (int i = 0; i < flexItems.size(); i++) {
                LayoutItem item = items.get(i);
                if (item.fixed && flexItems.get(i).isTextTag()) {
                    item.size -= shrinkPerItem;
                }
            }
        }
    }

    private void evictGroupCache(List<ViewNode> nodes) {
        // A null or empty row is ignored; otherwise the row entry is removed, then each member's
        // subtree.
        if (nodes == null || nodes.size() <= 0) {
            return;
        }
        String groupKey = buildGroupKey(nodes);
        groupCache.remove(groupKey);
        for (ViewNode childNode : nodes) {
            evictNodeCache(childNode);
        }
    }

    /**
     * 清除测量结果、节点及组缓存，强制下一轮重新测量。
     */
    public void clearCaches() {
        measureCache.clear();
        nodeCache.clear();
        groupCache.clear();
    }

    public Size getCachedNodeSize(ViewNode node) {
        // Returns null when there is no entry; a stored 0x0 is returned as is, and callers treat
        // it as a miss.
        String cacheKey = buildNodeKey(node);
        return nodeCache.get(cacheKey);
    }

    public Size getCachedGroupSize(List<ViewNode> groupNodes) {
        String cacheKey = buildGroupKey(groupNodes);
        return groupCache.get(cacheKey);
    }

    private void cacheNodeSize(ViewNode node, Size size) {
        String cacheKey = buildNodeKey(node);
        nodeCache.put(cacheKey, size);
    }

    private void cacheGroupSize(List<ViewNode> groupNodes, Size size) {
        String cacheKey = buildGroupKey(groupNodes);
        groupCache.put(cacheKey, size);
    }

    /**
     * Mutable width and height that start at zero; Size objects in the caches are shared with
     * callers, not copied.
     */
    public static class Size {
        public float width;
        public float height;

        @Override
        public String toString() {
            return StringDecoder.decode("") + width + StringDecoder.decode("") + height + "}";
        }

        public Size() {
        }

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * size is the width or height being shared out, fixed marks items that shrinkFlexible totals
     * and may shrink, and baseSize is the measured basis that measureGroup keeps for non-fixed
     * items.
     */
    public static class LayoutItem implements Cloneable {
        public float size;
        public boolean fixed;
        public float baseSize;

        @Override
        public Object clone() {
            LayoutItem layoutItem = null;
            try {
                // All three fields are primitives, so the copy is independent. Since the class is
                // Cloneable, Object.clone does not throw here, and the null fallback is never
                // returned.
                layoutItem = (LayoutItem) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return layoutItem;
        }
    }

    public static class LayoutParams {
        public float width;
        public int widthMode;
        public int lineCount;
        public double weight;
        public float margin;

        public static JSONObject toJson(LayoutParams layoutParams) {
            JSONObject jsonObject = new JSONObject();
            try {
                // JSONObject.put throws for NaN or infinite numbers; the stack trace is then
                // printed, and the object holds only the keys added before the failure.
                jsonObject.put(StringDecoder.decode(""), layoutParams.width);
                jsonObject.put(StringDecoder.decode(""), layoutParams.widthMode);
                jsonObject.put(StringDecoder.decode(""), layoutParams.weight);
                jsonObject.put(StringDecoder.decode(""), layoutParams.margin);
                jsonObject.put(StringDecoder.decode(""), layoutParams.lineCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonObject;
        }
    }
}
