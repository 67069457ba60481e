/*
 * Builds a ViewNode tree from template JSON and sizes it for rendering. The constructor wraps the
 * config JSON in a JsonFlattener, reads a SizeConfig and parses the item data. createLayout
 * flattens that resolver before any parsing. It then merges the template with the JSON held in the
 * item data's type and hands the result to parseTree. parseTree recurses through createNode, which
 * reads text values from the resolver. applySize clamps the root, and a LayoutEngine lays out the
 * tree; its root frame supplies the returned node. The static replacements map is shared by every
 * builder.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.render.RenderConfig;
import com.bytedance.sdk.component.adexpress.utils.DimensionUtils;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicComponentInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.ElementStyle;
import com.bytedance.sdk.component.adexpress.dynamic.model.JsonFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutFrame;
import com.bytedance.sdk.component.adexpress.dynamic.model.StyleAttributes;
import com.bytedance.sdk.component.adexpress.dynamic.model.ViewNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import text.StringDecoder;

/**
 * 动态布局构建器
 * 
 * <p>负责解析模板JSON，构建布局树，处理样式和属性映射，
 * 为动态组件创建视图结构
 * 
 * <p>支持样式计算、子组件解析和条目模板合并
 */
public class DynamicLayoutBuilder {

    public JSONObject templateJson;
    /**
     * The raw config object passed as origin; createNode reads an integer from it to pick the
     * branch in applyStyleByType.
     */
    public JSONObject configJson;
    /**
     * Built over configJson; resolveTemplate and getFallbackText read their values through it.
     */
    public JsonFlattener styleResolver;
    /**
     * Its type string is parsed as JSON in createLayout, and its items feed mergeForType in
     * parseTree.
     */
    public DynamicComponentInfo templateData;
    public SizeConfig sizeConfig;
    /**
     * Replaced with a fresh merger each time parseTree meets the matching type, so it holds only
     * the most recent one.
     */
    public TemplateJsonMerger dynamicHelper;

    /**
     * Keyed by node property and filled once in the static block; createNode swaps a non-plain
     * from-style's value for the mapped string.
     */
    public static HashMap<String, String> replacements = new HashMap<String, String>();

    static {
        replacements.put(StringDecoder.decode(""), StringDecoder.decode(""));
        replacements.put(StringDecoder.decode(""), StringDecoder.decode(""));
        replacements.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Requested card size, compared in applySize against screen sizes converted to dp.
     */
    public static class SizeConfig {
        public float width;
        public float height;
        public boolean unbounded;

        /**
         * A null json gives zero sizes and false; a missing numeric key gives NaN from optDouble,
         * not zero.
         */
        public static SizeConfig fromJson(JSONObject json) {
            SizeConfig sizeConfig = new SizeConfig();
            if (json != null) {
                sizeConfig.width = (float) json.optDouble(StringDecoder.decode(""));
                sizeConfig.height = (float) json.optDouble(StringDecoder.decode(""));
                sizeConfig.unbounded = json.optBoolean(StringDecoder.decode(""));
            }
            return sizeConfig;
        }
    }

    /**
     * templateJson is the layout tree, origin the config, jSONObject the size and text the item
     * data.
     */
    public DynamicLayoutBuilder(JSONObject templateJson, JSONObject origin, JSONObject jSONObject, JSONObject text) {
        this.templateJson = templateJson;
        configJson = origin;
        styleResolver = new JsonFlattener(origin);
        sizeConfig = SizeConfig.fromJson(jSONObject);
        templateData = DynamicComponentInfo.parse(text);
    }

    /**
     * The five arguments go unchanged to LayoutEngine; the return is the laid-out root node, or
     * null when the engine's root width is exactly 65536.0f.
     */
    public ViewNode createLayout(double d, int mode, double d1, String text, RenderConfig textAnimator) {
        styleResolver.flatten();
        JSONObject text1 = null;

        try {
            // If the type string is not valid JSON, the exception is printed and the template is
            // merged with null.
            text1 = new JSONObject(templateData.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null parent marks the parsed node as the root of the tree.
        ViewNode layoutNode = parseTree(TemplateJsonMerger.mergeJson(templateJson, text1), (ViewNode) null);
        applySize(layoutNode);
        LayoutEngine layoutEngine = new LayoutEngine(d, mode, d1, text, textAnimator);
        // The override carries the configured width and height with zero spacing into the engine
        // before layout runs.
        LayoutEngine.Override override = new LayoutEngine.Override();
        override.width = sizeConfig.width;
        override.height = sizeConfig.height;
        override.spacing = ((float) 0);
        layoutEngine.setOverride(override);
        layoutEngine.layout(layoutNode, 0.0F, 0.0F);
        // reset runs after layout and before rootFrame is read.
        layoutEngine.reset();
        LayoutFrame frame = layoutEngine.rootFrame;
        // A root width of exactly 65536.0f is treated as an unusable layout, and null is returned.
        if (frame.width == 65536.0f) {
            return null;
        }

        return frame.node;
    }

    /**
     * Width is capped at the screen width in dp unless unbounded, so a width of 400 on a 360 dp
     * screen becomes 360. A height of 0 keeps the root at height 0 with one placeholder; any other
     * height is capped at the screen height the same way and gets a different placeholder.
     */
    private void applySize(ViewNode viewNode) {
        if (viewNode == null) {
            return;
        }
        int adCardWidth = DimensionUtils.pxToDp(AdConfig.getContext(), DimensionUtils.getScreenWidth(AdConfig.getContext()));
        float width = sizeConfig.unbounded ? sizeConfig.width : Math.min(sizeConfig.width, (float) adCardWidth);

        if (sizeConfig.height == 0.0f) {
            viewNode.setWidth(width);
            viewNode.getNodeInfo().getFrom().setPlaceholder(StringDecoder.decode(""));
            viewNode.setHeight(0);
        } else {
            viewNode.setWidth(width);
            int adCardHeight = DimensionUtils.pxToDp(AdConfig.getContext(), DimensionUtils.getScreenHeight(AdConfig.getContext()));
            float height = sizeConfig.unbounded ? sizeConfig.height : Math.min(sizeConfig.height, (float) adCardHeight);
            viewNode.setHeight(height);
            viewNode.getNodeInfo().getFrom().setPlaceholder(StringDecoder.decode(""));
        }
    }

    /**
     * Recursively turns a JSON node into a ViewNode whose children come from an array of rows. For
     * [[a,b],[c]] the flat child list is [a,b,c] and the row list is [[a,b],[c]]. Entries of the
     * outer array that are not arrays are skipped.
     */
    public ViewNode parseTree(JSONObject json, ViewNode viewNode) {
        if (json == null) {
            return null;
        }

        String type = json.optString(StringDecoder.decode(""));
        if (TextUtils.equals(type, StringDecoder.decode(""))) {
            // Index into the item data used by mergeForType; a null merge result keeps the
            // original json.
            int i = json.optInt(StringDecoder.decode(""));
            if (templateData != null) {
                dynamicHelper = new TemplateJsonMerger();
                JSONObject merged = dynamicHelper.mergeForType(templateData.items, i, json);
                if (merged != null) {
                    json = merged;
                }
            }

        }

        ViewNode node = createNode(json);
        // The parent link is set before the children are parsed, so each child built below already
        // has its parent.
        node.setParent(viewNode);
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
        // A node with no children array gets a null child list and no rows.
        if (jsonArray == null) {
            node.setChildren((List<ViewNode>) null);
            return node;
        } else {
            List<ViewNode> child_array = new ArrayList<ViewNode>();
            List<List<ViewNode>> child_array2 = new ArrayList<>();

            for (int k = 0; k < jsonArray.length(); ++k) {
                JSONArray array = jsonArray.optJSONArray(k);
                if (array != null) {
                    ArrayList<ViewNode> arraylist = new ArrayList<ViewNode>();
                    int l;
                    if (TextUtils.equals(type, StringDecoder.decode(""))) {
                        // For the item type, the row length comes from the node's item count
                        // rather than from the JSON array, so the count drives how many entries
                        // are read.
                        l = node.getNodeInfo().getFrom().getItemCount();
                    } else {
                        l = array.length();
                    }
                    for (int i1 = 0; i1 < l; ++i1) {
                        JSONObject jsonObject = array.optJSONObject(i1);
                        ViewNode child = parseTree(jsonObject, node);
                        // In international mode, when the parent's property matches and its name
                        // is non-empty and not the excluded value, each child takes the parent's
                        // name as its text.
                        if (AdConfig.isInternational() && StringDecoder.decode("").equals(node.getNodeInfo().getProperty())
                                && !StringDecoder.decode("").equals(node.getNodeName()) && !TextUtils.isEmpty(node.getNodeName())) {
                            child.setNodeText(node.getNodeName());
                        }

                        child_array.add(child);
                        arraylist.add(child);
                    }

                    child_array2.add(arraylist);
                }
            }

            // Children and rows are set only when non-empty, so an outer array with no row arrays
            // leaves both unset rather than empty.
            if (child_array.size() > 0) {
                node.setChildren(child_array);
            }

            if (child_array2.size() > 0) {
                node.setChildRows(child_array2);
            }

            return node;
        }
    }

    /**
     * Reads type, tag and style object. Style defaults come from the type's template, and a merged
     * style is built from the template, the first entry of a nested array and the node style.
     * Without a style object, the node gets only a tag and no node info.
     */
    public ViewNode createNode(JSONObject nodeJson) {
        String type = nodeJson.optString(StringDecoder.decode(""));
        String tagName = nodeJson.optString(StringDecoder.decode(""));
        JSONObject styleJson = nodeJson.optJSONObject(StringDecoder.decode(""));

        // When styleJson is null, the defaults go into a throwaway object, so the null check below
        // still skips all style handling.
        JsonUtils2.applyDefaults(type, styleJson);

        JSONObject mergedStyleJson = JsonUtils2.mergeWithTemplate(type, JsonUtils2.getFirstObject(nodeJson.optJSONArray(StringDecoder.decode(""))), styleJson);

        ViewNode viewNode = new ViewNode();
        if (TextUtils.isEmpty(tagName)) {
            // An empty tag falls back to the node's hash code, giving each untagged node its own
            // tag.
            viewNode.setTagName(String.valueOf(viewNode.hashCode()));
        } else {
            viewNode.setTagName(tagName);
        }

        if (styleJson != null) {
            // Missing geometry keys give NaN from optDouble and 0 for the weight.
            viewNode.setLeft((float) styleJson.optDouble(StringDecoder.decode("")));
            viewNode.setTop((float) styleJson.optDouble(StringDecoder.decode("")));
            viewNode.setWidth((float) styleJson.optDouble(StringDecoder.decode("")));
            viewNode.setHeight((float) styleJson.optDouble(StringDecoder.decode("")));
            viewNode.setWeight(styleJson.optInt(StringDecoder.decode("")));

            StyleAttributes attributes = new StyleAttributes();
            attributes.setProperty(type);
            attributes.setUnit(styleJson.optString(StringDecoder.decode("")));
            attributes.setLabel(styleJson.optString(StringDecoder.decode("")));
            ElementStyle elementStyleFrom = ElementStyle.parse(styleJson);
            attributes.setFrom(elementStyleFrom);
            ElementStyle elementStyleTo = ElementStyle.parse(mergedStyleJson);
            // The to-style falls back to the from-style when the merged style does not parse.
            if (elementStyleTo == null) {
                attributes.setTo(elementStyleFrom);
            } else {
                attributes.setTo(elementStyleTo);
            }

            // Placeholders are resolved in both styles; applyTextTemplate ignores a null style.
            applyTextTemplate(elementStyleFrom);
            applyTextTemplate(elementStyleTo);

            // applyStyleByType may rewrite the property, so the replacements lookup below sees the
            // rewritten value.
            if (TextUtils.equals(type, StringDecoder.decode("")) && configJson != null) {
                applyStyleByType(attributes, configJson.optInt(StringDecoder.decode("")));
            }

            String property = attributes.getProperty();
            ElementStyle elementStyle = attributes.getFrom();
            if (replacements.containsKey(property) && !elementStyle.isPlain()) {
                elementStyle.setValue(replacements.get(property));
            }

            // Plain styles keep the unit as literal text; otherwise the unit is a list of resolver
            // keys.
            String value = elementStyle.isPlain() ? attributes.getUnit() : resolveTemplate(attributes.getUnit());

            // In international mode, certain properties replace the value with a fixed resolved
            // key, and the last check applies only when the from-style is hidden.
            if (AdConfig.isInternational()) {
                if (TextUtils.equals(property, StringDecoder.decode("")) || TextUtils.equals(property, StringDecoder.decode(""))) {
                    value = resolveTemplate(StringDecoder.decode(""));
                }

                if (TextUtils.equals(property, StringDecoder.decode("")) || TextUtils.equals(property, StringDecoder.decode("")) || TextUtils.equals(property, StringDecoder.decode(""))) {
                    value = resolveTemplate(StringDecoder.decode(""));
                }

                if (StringDecoder.decode("").equals(property) && elementStyleFrom.isHidden()) {
                    value = resolveTemplate(StringDecoder.decode(""));
                }
            }

            // For two node types, a non-empty fallback text is appended to the value after a
            // separator.
            if (!TextUtils.isEmpty(getFallbackText()) && (TextUtils.equals(StringDecoder.decode(""), type) || TextUtils.equals(StringDecoder.decode(""), type))) {
                attributes.setUnit(value + StringDecoder.decode("") + getFallbackText());
            } else {
                attributes.setUnit(value);
            }

            viewNode.setNodeInfo(attributes);
        }

        return viewNode;
    }

    /**
     * Type codes 5, 15, 50 and 154 take the first branch; any other code takes the second. Both
     * branches set the property and copy the template string into the from-value, to-value and
     * unit, and add a template fallback when one exists. The first branch finishes with
     * applyAltStyle. The second also builds a label JSON and finishes with applyDefaultStyle.
     */
    private void applyStyleByType(StyleAttributes styleAttributes, int type) {
        if (type == 5 || type == 15 || type == 50 || type == 154) {
            styleAttributes.setProperty(StringDecoder.decode(""));
            String unit = JsonUtils2.getTemplateString(StringDecoder.decode(""));
            styleAttributes.getFrom().setValue(unit);

            String fallback = JsonUtils2.getTemplateValue(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(fallback)) {
                styleAttributes.getFrom().setFallback(fallback);
                styleAttributes.getTo().setFallback(fallback);
            }

            styleAttributes.getTo().setValue(unit);
            styleAttributes.setUnit(unit);
            styleAttributes.getFrom().applyAltStyle();


        } else {
            styleAttributes.setProperty(StringDecoder.decode(""));
            String templateString = JsonUtils2.getTemplateString(StringDecoder.decode(""));
            styleAttributes.getFrom().setValue(templateString);
            styleAttributes.getTo().setValue(templateString);

            String fallback = JsonUtils2.getTemplateValue(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(fallback)) {
                styleAttributes.getFrom().setFallback(fallback);
                styleAttributes.getTo().setFallback(fallback);
            }

            styleAttributes.setUnit(templateString);

            // getTemplateString returns null when no template exists, which skips the label step.
            if (templateString != null) {
                int val = templateString.lastIndexOf(StringDecoder.decode(""));
                // Requiring val > 0 skips both a missing separator (-1) and one at position 0. A
                // separator at 5 takes characters 0 to 4 as the prefix for the two resolved keys.
                if (val > 0) {
                    String substring = templateString.substring(0, val);
                    JSONObject jSONObject = new JSONObject();

                    try {
                        jSONObject.put(StringDecoder.decode(""), resolveTemplate(substring + StringDecoder.decode("")));
                        jSONObject.put(StringDecoder.decode(""), resolveTemplate(substring + StringDecoder.decode("")));
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }

                    styleAttributes.setLabel(jSONObject.toString());
                }
            }

            styleAttributes.getFrom().applyDefaultStyle();
        }
    }

    /**
     * Splits the input into keys and returns the first non-empty resolver value. For keys k1 and
     * k2, where k1 is absent and k2 maps to 7, it returns "7". Empty input, or no key with a
     * value, returns "".
     */
    private String resolveTemplate(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            String splitArray[] = str.split(StringDecoder.decode(""));
            String s = "";
            int i = splitArray.length;
            for (int j = 0; j < i; ++j) {
                String key = splitArray[j];
                if (styleResolver.has(key)) {
                    String valueString = String.valueOf(styleResolver.get(key));
                    if (!TextUtils.isEmpty(valueString)) {
                        return valueString;
                    }
                }
            }
            return s;
        }
    }

    private String getFallbackText() {
        // Without a resolver the fallback is empty.
        return styleResolver == null ? "" : String.valueOf(styleResolver.get(StringDecoder.decode("")));
    }

    /**
     * Substitutes only the first placeholder in the style's text. In international mode, the text
     * is first replaced by a non-empty localized value for the device language, with one language
     * code remapped to another before the lookup.
     */
    private void applyTextTemplate(ElementStyle elementStyle) {
        if (elementStyle == null) {
            return;
        }
        String text = elementStyle.getText();
        // 国际化：加载不同的文案
        if (AdConfig.isInternational()) {
            String i18nKey = DimensionUtils.getLanguage(AdConfig.getContext());
            if (StringDecoder.decode("").equals(i18nKey)) {
                i18nKey = StringDecoder.decode("");
            }
            if (!TextUtils.isEmpty(i18nKey) && elementStyle.getLocalizedValues() != null) {
                String i18nText = elementStyle.getLocalizedValues().optString(i18nKey);
                if (!TextUtils.isEmpty(i18nText)) {
                    text = i18nText;
                }
            }
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int startBraceIndex = text.indexOf(StringDecoder.decode(""));
        int endBraceIndex = text.indexOf(StringDecoder.decode(""));

        // With a marker missing or the closing marker before the opening one, the text, possibly
        // localized, is stored unchanged.
        if (startBraceIndex < 0 || endBraceIndex < 0 || endBraceIndex < startBraceIndex) {
            elementStyle.setText(text);
            return;
        }

        // The offsets of 2 assume both markers are two characters long. With the opener at 3 and
        // the closer at 8, the key is characters 5 to 7, and the output is text[0,3), then the
        // value, then the text from index 10 onward.
        String templateKey = text.substring(startBraceIndex + 2, endBraceIndex);
        String templateValue = resolveTemplate(templateKey);

        StringBuilder textBuilder = new StringBuilder(text.substring(0, startBraceIndex));

        // An unresolved key drops the placeholder entirely instead of leaving it in the text.
        if (!TextUtils.isEmpty(templateValue)) {
            textBuilder.append(templateValue);
        }

        textBuilder.append(text.substring(endBraceIndex + 2));
        elementStyle.setText(textBuilder.toString());
    }
}
