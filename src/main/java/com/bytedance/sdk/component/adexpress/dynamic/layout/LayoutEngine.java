/*
 * Positions a tree of view nodes and writes each node's absolute position and size back onto it.
 * It first measures the root through a LayoutMeasurer, then walks the tree top-down, turning each
 * node's cached size, padding, margins and alignment styles into a frame. layout is the entry
 * point and refills the measurer's caches. layoutChildren, placeInFrame and resolveFixedOffset
 * only read those caches, so they see sizes only for nodes measured in that pass. Nodes flow left
 * to right within a row and rows stack downward, while position modes 1 and 2 take a node out of
 * that flow; the finished frame tree is kept in rootFrame and logged depth first.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.render.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.ElementStyle;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutFrame;
import com.bytedance.sdk.component.adexpress.dynamic.model.Offset;
import com.bytedance.sdk.component.adexpress.dynamic.model.ViewNode;
import com.bytedance.sdk.component.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class LayoutEngine {
    /**
     * Holds the size caches that layout fills and the other methods read; reset empties them.
     */
    public LayoutMeasurer helper;
    /**
     * Kept between calls so layout can be rerun with a null root on the same tree;
     * resolveFixedOffset also reads this node's cached size.
     */
    public ViewNode rootElement;
    public LayoutFrame rootFrame;
    /**
     * Read by resolveFixedOffset whenever a mode 2 node is anchored by its right or bottom edge,
     * so it must be set before layout in that case.
     */
    public Override override;

    public LayoutEngine(double maxWidth, int type, double rand, String tplName, RenderConfig renderRatio) {
        helper = new LayoutMeasurer(maxWidth, type, rand, tplName, renderRatio);
    }

    public void setOverride(Override override) {
        this.override = override;
    }

    public void reset() {
        helper.clearCaches();
    }

    /**
     * A null root reuses the previous rootElement. The offsets become the root's absolute
     * position, and every child coordinate is derived from them.
     */
    public void layout(ViewNode root, float offsetX, float offsetY) {
        if (root != null) {
            rootElement = root;
        }
        ViewNode element = this.rootElement;
        float width = element.getWidth();
        float height = element.getHeight();
        float maxHeight = height;
        // measure with an unbounded height unless the height mode matches
        if (!TextUtils.equals(element.getNodeInfo().getFrom().getHeightMode(), StringDecoder.decode(""))) {
            maxHeight = 65536;
        }
        // Caches are cleared before measuring so that sizes from an earlier tree or pass are never
        // read.
        helper.clearCaches();
        helper.getOrMeasure(element, width, maxHeight);
        // When nothing was cached for the root, the frame falls back to the node's own width and
        // height.
        LayoutMeasurer.Size size = helper.getCachedNodeSize(element);
        LayoutFrame frame = new LayoutFrame();
        frame.x = offsetX;
        frame.y = offsetY;
        frame.width = size == null ? width : size.width;
        frame.height = size == null ? height : size.height;
        frame.path = StringDecoder.decode("");
        frame.remainingWidth = 1280;

        frame.node = element;
        element.setLeft(frame.x);
        frame.node.setTop(frame.y);
        frame.node.setWidth(frame.width);
        frame.node.setHeight(frame.height);
        // layoutChildren fills the rows of the frame it is given and returns that same frame, so
        // rootFrame is the root frame itself.
        rootFrame = layoutChildren(frame, 0);

        logFrame(rootFrame);
    }

    /**
     * Recursive and depth first: logs one line per frame with its node property, size and
     * position, then its children row by row.
     */
    public void logFrame(LayoutFrame frame) {
        if (frame == null) {
            return;
        }
        String log = StringDecoder.decode("") + frame.node.getNodeInfo().getProperty() +
                StringDecoder.decode("") + frame.width + StringDecoder.decode("") + frame.height +
                StringDecoder.decode("") + frame.x + StringDecoder.decode("") + frame.y;
        Logger.debug(StringDecoder.decode(""), log);
        List<List<LayoutFrame>> rows = frame.rows;
        if (rows == null || rows.size() <= 0) {
            return;
        }
        for (List<LayoutFrame> row : rows) {
            if (row == null || row.size() <= 0) {
                continue;
            }
            for (LayoutFrame child : row) {
                logFrame(child);
            }
        }
    }

    /**
     * Places each child row of the frame's node inside its content box, stores the child frames in
     * frame.rows, recurses into each child and returns frame. A node without child rows keeps its
     * frame unchanged.
     */
    public LayoutFrame layoutChildren(LayoutFrame frame, float z) {
        ViewNode element = frame.node;
        if (element == null) {
            return frame;
        }
        // Empty rows are dropped before counting so that they take no share of the row spacing
        // computed below.
        element.removeEmptyRows();
        List<List<ViewNode>> childrenRows = element.getChildRows();
        if (childrenRows == null || childrenRows.size() <= 0) {
            return frame;
        }
        ElementStyle style = element.getNodeInfo().getFrom();
        float paddingTop = style.getPaddingTop();
        float paddingRight = style.getPaddingRight();
        float paddingBottom = style.getPaddingBottom();
        float paddingLeft = style.getPaddingLeft();
        float borderWidth = style.getBorderWidth();
        String justify = style.getJustifyContent();
        String alignCont = style.getAlignContent();
        float contentStartX = frame.x + paddingLeft;
        float contentStartY = frame.y + paddingTop;
        // Content box example: width 200, padding 10 on each side and border 2 gives 200 - 20 - 4
        // = 176. The start point adds the padding but not the border.
        float contentWidth = (frame.width - paddingLeft - paddingRight) - (borderWidth * 2);
        float contentHeight = (frame.height - paddingTop - paddingBottom) - (borderWidth * 2);
        float beginY = 0;
        float stepByGap = 0;
        Offset offset = new Offset(contentStartX, contentStartY);
        if (frame.rows == null) {
            frame.rows = new ArrayList<>();
        }
        // Sum of the cached row heights; a row with no cached size counts as zero.
        float totalH = 0;
        for (List<ViewNode> row : childrenRows) {
            LayoutMeasurer.Size s = helper.getCachedGroupSize(row);
            if (s != null) {
                totalH += s.height;
            }
        }
        // Spare height is shared out only when the rows fit; on overflow they start at the top
        // with no gap. Example: content 100, rows total 60, three rows. The first branch starts at
        // 20 and the second at 40. The third puts 40/4 = 10 before and between rows. The fourth
        // puts 40/2 = 20 between rows and nothing before, and needs at least two rows to avoid
        // dividing by zero.
        if (totalH < contentHeight) {
            if (TextUtils.equals(alignCont, StringDecoder.decode(""))) {
                beginY = (contentHeight - totalH) / 2;
            } else if (TextUtils.equals(alignCont, StringDecoder.decode(""))) {
                beginY = contentHeight - totalH;
            } else if (TextUtils.equals(alignCont, StringDecoder.decode(""))) {
                beginY = Offset.roundToPixel((contentHeight - totalH) / (childrenRows.size() + 1));
                stepByGap = beginY;
            } else if (TextUtils.equals(alignCont, StringDecoder.decode("")) && childrenRows.size() > 1) {
                stepByGap = Offset.roundToPixel((contentHeight - totalH) / (childrenRows.size() - 1));
            }
        }
        offset.y += beginY;

        int row = 0;
        while (row < childrenRows.size()) {
            List<ViewNode> rowViews = childrenRows.get(row);
            // child frames are stored from row index 1 on
            row++;
            // Grows frame.rows until index row exists. For the first row (row 1, empty list) count
            // is 2, which leaves slot 0 empty and fills slot 1.
            if (row >= frame.rows.size()) {
                int count = row - frame.rows.size() + 1;
                for (int i = 0; i < count; i++) {
                    frame.rows.add(new ArrayList<LayoutFrame>());
                }
            }
            // rowWidth skips positioned nodes and nodes whose float mode equals the decoded value;
            // it only feeds remainingWidth for each child, clamped at zero.
            float rowWidth = 0;
            for (ViewNode rowView : rowViews) {
                ElementStyle rowStyle = rowView.getNodeInfo().getFrom();
                String floatMode = rowStyle.getFloatMode();
                int positionMode = rowStyle.getPositionMode();
                if (!TextUtils.equals(floatMode, StringDecoder.decode("")) && positionMode != 1 && positionMode != 2) {
                    LayoutMeasurer.Size s = helper.getCachedNodeSize(rowView);
                    if (s != null) {
                        rowWidth += s.width;
                    }
                }
            }
            float rowLeft = Math.max((contentWidth - rowWidth), 0);
            // totalW counts every in-flow node and drives the horizontal justification below.
            float totalW = 0;
            for (ViewNode totalView : rowViews) {
                ElementStyle totalStyle = totalView.getNodeInfo().getFrom();
                if (totalStyle.getPositionMode() != 1 && totalStyle.getPositionMode() != 2) {
                    LayoutMeasurer.Size s = helper.getCachedNodeSize(totalView);
                    if (s != null) {
                        totalW += s.width;
                    }
                }
            }
            float startX = 0;
            float stepByBetween = 0;
            // Same sharing as for rows, along x. Example: content 176, total 116, two nodes. The
            // centred start is 30 and the end start is 60. The third branch puts 60/3 = 20 before
            // and between nodes, and the fourth puts 60/1 = 60 between them.
            if (totalW < contentWidth) {
                if (TextUtils.equals(justify, StringDecoder.decode(""))) {
                    startX = (contentWidth - totalW) / 2;
                } else if (TextUtils.equals(justify, StringDecoder.decode(""))) {
                    startX = contentWidth - totalW;
                } else if (TextUtils.equals(justify, StringDecoder.decode(""))) {
                    stepByBetween = Offset.roundToPixel((contentWidth - totalW) / (rowViews.size() + 1));
                    startX = stepByBetween;
                } else if (TextUtils.equals(justify, StringDecoder.decode("")) && rowViews.size() > 1) {
                    stepByBetween = Offset.roundToPixel((contentWidth - totalW) / (rowViews.size() - 1f));
                }
            }
            offset.x += startX;
            // The tallest in-flow node sets the row height; positioned nodes count as zero height.
            float rowMax = 0;
            for (ViewNode maxView : rowViews) {
                float h = helper.getCachedNodeSize(maxView) != null ? helper.getCachedNodeSize(maxView).height : 0;
                ElementStyle heightStyle = maxView.getNodeInfo().getFrom();
                h = heightStyle.getPositionMode() == 1 || heightStyle.getPositionMode() == 2 ? 0 : h;
                rowMax = Math.max(rowMax, h);
            }
            for (ViewNode view : rowViews) {
                LayoutMeasurer.Size size = helper.getCachedNodeSize(view);
                ElementStyle style1 = view.getNodeInfo().getFrom();
                float marginTop = style1.getMarginTop();
                float marginRight = style1.getMarginRight();
                float marginBottom = style1.getMarginBottom();
                float marginLeft = style1.getMarginLeft();
                float width = size == null ? 0 : size.width;
                float height = size == null ? 0 : size.height;
                // For children of a node with the matching tag, z becomes the 1-based row index
                // and is passed down the recursion.
                if (TextUtils.equals(element.getTagName(), StringDecoder.decode(""))) {
                    z = row;
                }

                // position mode 1 is placed inside the parent frame, 2 relative to the root
                Offset curTemp;
                if (style1.getPositionMode() == 1) {
                    // The size passed excludes margins, so edge anchoring matches the child frame
                    // computed below.
                    curTemp = placeInFrame(frame, style1, width - marginRight - marginLeft, height - marginTop - marginBottom);
                } else {
                    // In-flow nodes share the running offset object; it is read here before it
                    // advances further down.
                    curTemp = offset;
                }
                // Mode 2 positions come from the root size (or the override), not from this frame.
                if (style1.getPositionMode() == 2) {
                    curTemp = resolveFixedOffset(style1, helper.getCachedNodeSize(rootElement), new LayoutMeasurer.Size(width - marginRight - marginLeft, height - marginTop - marginBottom));
                }
                Offset cur = curTemp;
                float topOffset = 0;
                // Vertical alignment comes from the parent's style and moves only nodes shorter
                // than the row.
                String alignItems = style.getVerticalAlign();
                if (rowMax > height && !TextUtils.equals(alignItems, StringDecoder.decode(""))) {
                    int i = -1;
                    // hashCode narrows the match and equals confirms it. Case 0 centres and case 1
                    // aligns to the bottom: rowMax 50 and height 30 give offsets of 10 and 20.
                    switch (alignItems.hashCode()) {
                        case -1364013995:
                            if (alignItems.equals(StringDecoder.decode(""))) {
                                i = 0;
                            }
                            break;
                        case 1742952711:
                            if (alignItems.equals(StringDecoder.decode(""))) {
                                i = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (i) {
                        case 0:
                            topOffset = (rowMax - height) / 2;
                            break;
                        case 1:
                            topOffset = rowMax - height;
                            break;
                        default:
                            break;
                    }
                }
                // Margins lie inside the measured size: the frame shrinks by them and its origin
                // moves by the left and top margins.
                LayoutFrame childFrame = new LayoutFrame();
                childFrame.x = cur.x + marginLeft;
                childFrame.y = cur.y + marginTop + topOffset;
                childFrame.width = width - marginRight - marginLeft;
                childFrame.height = height - marginTop - marginBottom;
                childFrame.path = frame.path + StringDecoder.decode("") + view.getTagName();
                childFrame.parent = frame;
                childFrame.node = view;
                childFrame.remainingWidth = rowLeft;
                childFrame.rowNodes = rowViews;
                view.setLeft(childFrame.x);
                childFrame.node.setTop(childFrame.y);
                childFrame.node.setWidth(childFrame.width);
                childFrame.node.setHeight(childFrame.height);
                LayoutFrame frameW = layoutChildren(childFrame, z);
                // The recursion lays out the child's own rows before the child frame is stored in
                // this frame's row slot.
                frame.rows.get(row).add(frameW);
                // Only in-flow nodes advance x, by their full measured width (margins included)
                // plus the justification step.
                if (style1.getPositionMode() != 1 && style1.getPositionMode() != 2) {
                    offset.x += width + stepByBetween;
                }

            }
            // The next row starts at the content's left edge, below the tallest node plus the row
            // gap.
            offset.x = contentStartX;
            offset.y += rowMax + stepByGap;
        }
        return frame;
    }

    /**
     * Position of a mode 2 node from its left, top, right and bottom style values. With no left
     * but a right, a reference width of 300, right 10 and node width 80 give left 210; with
     * neither set, left is 0. Top mirrors this. A nonzero override width or height replaces the
     * root size as the reference.
     */
    private Offset resolveFixedOffset(ElementStyle style, LayoutMeasurer.Size rootSize, LayoutMeasurer.Size nodeSize) {
        float finalLeft = style.getLeft();
        float finalTop = style.getTop();
        float right = style.getRight();
        float bottom = style.getBottom();
        boolean hasLeft = style.hasLeft();
        boolean hasRight = style.hasRight();
        boolean hasTop = style.hasTop();
        boolean hasBottom = style.hasBottom();
        if (!hasLeft) {
            if (hasRight) {
                float hWidth = override.width;
                finalLeft = (hWidth == 0 ? rootSize.width : hWidth) - right - nodeSize.width;
            } else {
                finalLeft = 0;
            }
        }
        if (!hasTop) {
            if (hasBottom) {
                float hHeight = override.height;
                finalTop = (hHeight == 0 ? rootSize.height : hHeight) - bottom - nodeSize.height;
            } else {
                finalTop = 0;
            }
        }
        return new Offset(finalLeft, finalTop);
    }

    /**
     * Position of a mode 1 node inside frame, chosen by the gravity string. The first match
     * anchors to the set edges, the second centres horizontally, the third centres vertically, and
     * the fourth centres both. On an axis with no edge set, and for any other gravity, the frame
     * origin is kept. Example: frame x 0, width 200, node width 50: right 10 gives x 140 and
     * centring gives 75.
     */
    private Offset placeInFrame(LayoutFrame frame, ElementStyle style, float width, float height) {
        float x = frame.x;
        float y = frame.y;
        float left = style.getLeft();
        float top = style.getTop();
        float right = style.getRight();
        float bottom = style.getBottom();
        boolean hasLeft = style.hasLeft();
        boolean hasRight = style.hasRight();
        boolean hasTop = style.hasTop();
        boolean hasBottom = style.hasBottom();
        String gravity = String.valueOf(style.getGravity());
        float frameWidth = frame.width;
        float frameHeight = frame.height;

        if (TextUtils.equals(gravity, StringDecoder.decode(""))) {
            if (hasLeft) {
                x = frame.x + left;
            } else if (hasRight) {
                x = frame.x + frameWidth - right - width;
            }
            if (!hasTop) {
                if (hasBottom) {
                    y = frame.y + frameHeight - bottom - height;
                }
            } else {
                y = frame.y + top;
            }
        } else if (TextUtils.equals(gravity, StringDecoder.decode(""))) {
            x = frame.x + (frameWidth - width) / 2;
            if (!hasTop) {
                if (hasBottom) {
                    y = frame.y + frameHeight - bottom - height;
                }
            } else {
                y = frame.y + top;
            }
        } else if (TextUtils.equals(gravity, StringDecoder.decode(""))) {
            y = frame.y + (frameHeight - height) / 2;
            if (hasLeft) {
                x = frame.x + left;
            } else if (hasRight) {
                x = frame.x + frameWidth - right - width;
            }
        } else if (TextUtils.equals(gravity, StringDecoder.decode(""))) {
            x = frame.x + (frameWidth - width) / 2;
            y = frame.y + (frameHeight - height) / 2;
        }
        return new Offset(x, y);
    }

    /**
     * A nonzero width or height replaces the root's measured size when resolveFixedOffset anchors
     * a node to the right or bottom.
     */
    public static class Override {
        public float width;
        public float height;
        public float spacing;
    }
}
