/*
 * Node of a layout tree holding a tag name, text content, geometry, a weight, its StyleAttributes,
 * integer-keyed attributes, a parent link, and children both as a flat list and grouped into rows.
 * The size helpers read only the from state of nodeInfo, so nodeInfo and that state must be set
 * before they are called. parseAttributes fills the attribute map from JSON, and removeEmptyRows
 * prunes the row grouping.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class ViewNode {
    public String tagName;
    public String content;
    public float left;
    public float right;
    public float top;
    public float bottom;
    public float width;
    public float height;
    public float weight;
    public StyleAttributes nodeInfo;
    /**
     * Filled by parseAttributes; a repeated key keeps the last value read.
     */
    public Map<Integer, String> attributes = new HashMap<>();
    public List<ViewNode> children;//子节点集合
    /**
     * Children grouped into rows; it may hold null or empty rows until removeEmptyRows runs.
     */
    public List<List<ViewNode>> childRows;
    /**
     * Not set by setChildren, which only assigns the list; each child's parent link is set
     * separately through setParent.
     */
    public ViewNode parent;//父节点

    public String getContent() {
        return content;
    }

    public Map<Integer, String> getAttributes() {
        return attributes;
    }

    public String getTagName() {
        return tagName;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public StyleAttributes getNodeInfo() {
        return nodeInfo;
    }

    public List<ViewNode> getChildren() {
        return children;
    }

    public ViewNode getParent() {
        return parent;
    }

    /**
     * Sums the from state's inner left and right padding; hasInvalidPadding reads the edge values
     * instead.
     */
    public int getHorizontalPadding(){
        ElementStyle elementStyle = nodeInfo.getFrom();
        return elementStyle.getInnerPaddingLeft() + elementStyle.getInnerPaddingRight();
    }

    public int getVerticalPadding(){
        ElementStyle elementStyle = nodeInfo.getFrom();
        return elementStyle.getInnerPaddingTop() + elementStyle.getInnerPaddingBottom();
    }

    public float getOuterWidth(){
        ElementStyle elementStyle = nodeInfo.getFrom();
        // Adds the horizontal padding, the width value, the margin value once and twice the letter
        // spacing. For padding 4 and 6, width 100, margin 8 and letter spacing 1.5 the result is
        // 10 + 100 + 8 + 3 = 121.
        return getHorizontalPadding() + elementStyle.getWidthValue() + elementStyle.getMarginValue() + elementStyle.getLetterSpacing() * 2.0F;

    }

    public float getOuterHeight(){
        ElementStyle elementStyle = nodeInfo.getFrom();
        // Same formula as getOuterWidth, using the vertical padding and the height value, with
        // letter spacing added here as well.
        return getVerticalPadding() + elementStyle.getHeightValue() + elementStyle.getMarginValue() + elementStyle.getLetterSpacing() * 2.0F;

    }

    public List<List<ViewNode>>  getChildRows(){
        return childRows;
    }

    public boolean isChildrenEmpty(){
        // Null and an empty list both count as empty.
        return children == null||children.size() <= 0;
    }

    public void removeEmptyRows(){
        if (childRows != null && childRows.size() > 0) {
            // Builds a new list rather than removing in place and keeps row order, so a caller
            // holding the old list still sees the empty rows. A null or empty childRows is left
            // unchanged.
            List<List<ViewNode>> newList = new ArrayList<>();

            for (List<ViewNode> childList : childRows) {

                if (childList != null && childList.size() > 0) {
                    newList.add(childList);
                }
            }

            childRows = newList;
        }
    }

    public boolean isTextTag(){
        // TextUtils.equals treats a null tag type as unequal to a string, so a missing tag type
        // does not count as a text tag.
        return TextUtils.equals(nodeInfo.getFrom().getTagType(), StringDecoder.decode(""));
    }

    @Override
    public String toString() {
        // Children print through each child's toString, so the output covers the whole subtree.
        return StringDecoder.decode("") + tagName + "'"
                + StringDecoder.decode("") + left
                + StringDecoder.decode("") + top
                + StringDecoder.decode("") + width
                + StringDecoder.decode("") + height
                + StringDecoder.decode("") + weight
                + StringDecoder.decode("") + nodeInfo
                + StringDecoder.decode("") + children
                + "}";
    }

    public String getNodeName(){
        // Returns the from state's top border color string as stored, with no parsing.
        return nodeInfo.getFrom().getBorderTopColor();
    }

    public boolean hasInvalidPadding(){
        // True when any of the four edge values of the from state is negative; zero counts as
        // valid.
        return nodeInfo.getFrom().getEdgeLeft() < 0 || nodeInfo.getFrom().getEdgeRight() < 0
                ||nodeInfo.getFrom().getEdgeTop() < 0 || nodeInfo.getFrom().getEdgeBottom() < 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void parseAttributes(JSONArray jsonArray) {
        try {
            // A null or empty array leaves the map unchanged.
            if (null == jsonArray || jsonArray.length() == 0) {
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                // optInt yields 0 for a missing key and optString an empty string, so entries
                // without the key all land on key 0 and overwrite each other. A non-object element
                // makes optJSONObject return null; the resulting exception is swallowed below,
                // ending the loop with earlier entries kept.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                attributes.put(jsonObject.optInt(StringDecoder.decode("")),
                        jsonObject.optString(StringDecoder.decode("")));
            }
            return;
        } catch (Throwable ignored) {

        }
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setNodeText(String text){
        // Writes into the from state of nodeInfo, not into the content field.
        nodeInfo.getFrom().setText(text);
    }

    public void setChildRows(List<List<ViewNode>> childRows) {
        this.childRows = childRows;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setNodeInfo(StyleAttributes nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setChildren(List<ViewNode> children) {
        this.children = children;
    }

    public void setParent(ViewNode parent) {
        this.parent = parent;
    }

    public String toDebugString(int size) {
        StringBuilder debugInfo = new StringBuilder();
        // The from key and its separator appear only when the from state exists; the size argument
        // is appended last, as given.
        debugInfo.append(nodeInfo.getProperty());
        debugInfo.append(StringDecoder.decode(""));
        debugInfo.append(tagName);

        if (nodeInfo.getFrom() != null){
            debugInfo.append(StringDecoder.decode(""));
            debugInfo.append(nodeInfo.getFrom().getKey());
        }
        debugInfo.append(StringDecoder.decode(""));
        debugInfo.append(size);
        return debugInfo.toString();
    }
}
