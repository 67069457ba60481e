/*
 * Turns one element's JSON description into a flat, mutable set of style values, and lets
 * state-specific overrides be layered onto it later. The static parse reads a fixed set of
 * top-level keys with opt calls and fixed fallbacks. It also takes four layout values from one
 * nested object, and builds AnimationConfig entries from an optional array, using the
 * already-parsed rotation to shift each entry's start offset. The apply methods pass one of four
 * stored JSONObjects to the private fillFrom. It overwrites only the fields whose keys appear in
 * that object, so the last override applied wins and nothing restores the parsed values. Fields
 * are public and also reachable through plain getters and setters, several of which read the same
 * field under a second name.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import text.StringDecoder;

/**
 * Instances do no validation: every field starts at the Java default (null, 0, 0.0 or false) and
 * holds whatever parse, fillFrom, a setter or a direct field write last stored.
 */
public class ElementStyle {

    /**
     * Text-valued properties. parse fills all of them except label. fillFrom can overwrite the
     * same ones except label, variant and mode, so those three keep their parsed values across
     * every apply call.
     */
    public String name;
    public String align;
    public String verticalAlign;
    public String textAlign;
    public String text;
    public String color;
    public String fontFamily;
    public String fontWeight;
    public String backgroundColor;
    public String borderColor;
    public String hint;
    public String src;
    public String display;
    public String link;
    public String icon;
    public String tag;
    public String overflow;
    public String format;
    public String unit;
    public String shape;
    public String gradient;
    public String variant;
    public String label;
    public String mode;

    /**
     * Stays null until parse finds the animation array and converts every element without an
     * exception. A failure part-way leaves it null rather than holding a partial list, and
     * getReverseDelay treats null as having no animations.
     */
    public List<AnimationConfig> animations;

    /**
     * Override objects kept as raw JSON and applied only when applyHoverStyle or applyPressStyle
     * runs. optJSONObject gives null when the key is missing or holds a non-object, and a null
     * config makes the matching apply call a no-op.
     */
    public JSONObject hoverConfig;
    public JSONObject pressConfig;
    /**
     * Stored as the raw nested object and handed out unchanged by getExtra; this class reads
     * nothing inside it.
     */
    public JSONObject extra;

    /**
     * parse reads each of these with optDouble and an explicit 0 fallback, then narrows to float.
     * An absent key therefore gives 0f, not NaN, and any precision beyond float is dropped.
     */
    public float scale;
    public float width;
    public float offsetX;
    public float offsetY;
    public float marginEnd;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;

    /**
     * rotation and alpha use the one-argument optDouble, so an absent key leaves NaN here.
     * minWidth and minHeight come only from the nested layout object; flex falls back to 1.2 and
     * ratio to 0.
     */
    public double rotation;
    public double alpha;
    public double minWidth;
    public double minHeight;
    public double flex;
    public double ratio;

    /**
     * parse reads these with optInt, giving 0 for absent keys, except priority, which falls back
     * to -1. fontSize is assigned by neither parse nor fillFrom.
     */
    public int zIndex;
    public int radius;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public int borderTop;
    public int borderRight;
    public int borderBottom;
    public int fontSize;
    public int gravity;
    public int lineCount;
    public int lineHeight;
    public int maxWidth;
    public int maxLines;
    public int minLines;
    public int order;
    public int opacity;
    public int tabIndex;
    public int shadowX;
    public int shadowY;
    public int shadowBlur;
    public int level;
    public int easing;
    public int duration;
    public int delay;
    public int repeat;
    public int priority;
    public int weight;
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    /**
     * optBoolean gives false for absent keys, so each flag parse reads is false unless the JSON
     * sets it. selectable has no setter and is assigned by neither parse nor fillFrom.
     */
    public boolean visible;
    public boolean italic;
    public boolean wrap;
    public boolean autoPlay;
    public boolean loop;
    public boolean mute;
    public boolean hidden;
    public boolean enabled;
    public boolean clickable;
    public boolean bold;
    public boolean ready;
    public boolean fill;
    public boolean reverse;
    public boolean pressable;
    public boolean dismissable;
    public boolean selectable;

    /**
     * Apart from placeholder, value and fallback, which have setters, nothing in this class
     * assigns the fields from here to the end of the list. They keep their Java defaults unless a
     * caller writes the public field directly.
     */
    public String borderTopColor;
    public String key;
    public String placeholder;
    public String value;
    public String fallback;
    public String widthType;
    public String heightType;
    public String heightMode;
    public String justifyContent;
    public String alignContent;
    public String floatMode;
    public String fontName;
    public String rawText;
    public String extraInfo;
    public String videoUrl;
    public String strokeColor;
    public String layout;
    /**
     * Read only by applyAltStyle and applyDefaultStyle. With no setter and no parse step for them,
     * they stay null, and those apply calls change nothing, unless a caller assigns the public
     * field.
     */
    public JSONObject altConfig;
    public JSONObject defaultConfig;
    public JSONObject localizedValues;
    public JSONObject contentData;
    public float heightValue;
    public float marginValue;
    public float letterSpacing;
    public float marginWidth;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float strokeWidth;
    public float lineSpacing;
    public double flexRatio;
    public double offset;
    public int edgeLeft;
    public int edgeTop;
    public int edgeRight;
    public int edgeBottom;
    public int size;
    public int itemCount;
    public int widthMode;
    public int positionType;
    public int positionMode;
    public int borderWidth;
    public int marginTop;
    public int shadowColor;
    public int maxCount;
    public int minCount;
    public int playMode;
    public boolean plain;
    public boolean ellipsis;
    public boolean shadow;
    public boolean hasLeft;
    public boolean hasTop;
    public boolean hasRight;
    public boolean hasBottom;
    public boolean scoreStyle;

    /**
     * Builds a style from one element's JSON and returns null only when the argument is null.
     * Outside the animation block every lookup is an opt call, so a missing or mistyped value
     * becomes a fallback instead of an exception. Override objects are stored here but not
     * applied.
     */
    public static ElementStyle parse(JSONObject json) {
        if (json == null)
            return null;

        ElementStyle style = new ElementStyle();

        // Most keys pass an explicit fallback. Where the one-argument opt form appears further
        // down, the library default applies instead: 0 for ints, false for booleans, NaN for
        // doubles and the library's string default for strings.
        style.setName(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setVerticalAlign(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setTextAlign(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setText(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setColor(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setFontFamily(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setFontWeight(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setBackgroundColor(json.optString(StringDecoder.decode(""), ""));
        style.setBorderColor(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setHint(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setSrc(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setLink(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setIcon(json.optString(StringDecoder.decode(""), ""));
        // An absent key gives false, the same result the one-argument optBoolean would give.
        style.setClickable(json.optBoolean(StringDecoder.decode(""), false));
        style.setTag(json.optString(StringDecoder.decode(""), ""));

        // Four layout values live in a nested object rather than at the top level. When that
        // object is missing or is not an object, zIndex, gravity, minWidth and minHeight keep
        // their Java default of 0.
        JSONObject style4 = json.optJSONObject(StringDecoder.decode(""));
        if (style4 != null) {
            style.setZIndex(style4.optInt(StringDecoder.decode(""), 0));
            style.setGravity(style4.optInt(StringDecoder.decode(""), 0));
            style.setMinWidth(style4.optDouble(StringDecoder.decode(""), 0));
            style.setMinHeight(style4.optDouble(StringDecoder.decode(""), 0));
        }

        style.setAlign(json.optString(StringDecoder.decode(""), ""));
        // The -1 fallback keeps an absent key apart from an explicit zero: with no key the field
        // is -1, and with the key set to 0 it is 0.
        style.setPriority(json.optInt(StringDecoder.decode(""), -1));
        style.setOverflow(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setDisplay(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));

        // The one-argument optDouble yields NaN when the key is absent or not numeric. Rotation
        // must be stored here, before the animation loop, because each entry reads it back through
        // getRotation; moving this after the loop would stop the offset shift.
        style.setRotation(json.optDouble(StringDecoder.decode("")));
        style.setAlpha(json.optDouble(StringDecoder.decode("")));

        // These reads pass 0 as the fallback before the float cast, so absent keys give 0f rather
        // than the NaN that rotation and alpha get above.
        style.setWidth((float) json.optDouble(StringDecoder.decode(""), 0));
        style.setOffsetY((float) json.optDouble(StringDecoder.decode(""), 0));
        style.setScale((float) json.optDouble(StringDecoder.decode(""), 0));
        style.setOffsetX((float) json.optDouble(StringDecoder.decode(""), 0));
        style.setVisible(json.optBoolean(StringDecoder.decode(""), false));

        style.setMarginEnd((float) json.optDouble(StringDecoder.decode(""), 0));

        style.setPaddingLeft((float) json.optDouble(StringDecoder.decode(""), 0));
        style.setPaddingTop((float) json.optDouble(StringDecoder.decode(""), 0));
        style.setPaddingRight((float) json.optDouble(StringDecoder.decode(""), 0));
        style.setPaddingBottom((float) json.optDouble(StringDecoder.decode(""), 0));

        style.setBold(json.optBoolean(StringDecoder.decode(""), false));
        style.setLineCount(json.optInt(StringDecoder.decode(""), 0));
        // An absent key gives a flex of 1.2, not 0. With no key the field is 1.2; with the key set
        // to 2 it is 2.0.
        style.setFlex(json.optDouble(StringDecoder.decode(""), 1.2));
        style.setOrder(json.optInt(StringDecoder.decode(""), 0));
        style.setWrap(json.optBoolean(StringDecoder.decode(""), false));

        // One-argument optInt yields 0 when the key is absent, and truncates a fractional number:
        // 12.7 is stored as 12.
        style.setRadius(json.optInt(StringDecoder.decode("")));
        style.setItalic(json.optBoolean(StringDecoder.decode("")));
        style.setOpacity(json.optInt(StringDecoder.decode("")));
        style.setFormat(json.optString(StringDecoder.decode("")));
        style.setAutoPlay(json.optBoolean(StringDecoder.decode("")));
        style.setLoop(json.optBoolean(StringDecoder.decode("")));
        style.setMute(json.optBoolean(StringDecoder.decode("")));
        style.setHidden(json.optBoolean(StringDecoder.decode("")));
        style.setUnit(json.optString(StringDecoder.decode("")));

        style.setLineHeight(json.optInt(StringDecoder.decode("")));
        style.setMaxWidth(json.optInt(StringDecoder.decode("")));
        style.setMaxLines(json.optInt(StringDecoder.decode("")));
        style.setMinLines(json.optInt(StringDecoder.decode("")));

        style.setTabIndex(json.optInt(StringDecoder.decode("")));
        style.setEnabled(json.optBoolean(StringDecoder.decode("")));

        style.setShadowX(json.optInt(StringDecoder.decode("")));
        style.setShadowY(json.optInt(StringDecoder.decode("")));
        style.setShadowBlur(json.optInt(StringDecoder.decode("")));
        style.setBorderTop(json.optInt(StringDecoder.decode("")));
        style.setBorderRight(json.optInt(StringDecoder.decode("")));
        style.setBorderBottom(json.optInt(StringDecoder.decode("")));
        style.setShape(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
        style.setGradient(json.optString(StringDecoder.decode(""), ""));
        style.setReady(json.optBoolean(StringDecoder.decode(""), false));
        style.setMarginLeft(json.optInt(StringDecoder.decode("")));
        style.setMarginBottom(json.optInt(StringDecoder.decode("")));
        style.setMarginRight(json.optInt(StringDecoder.decode("")));

        style.setVariant(json.optString(StringDecoder.decode("")));
        style.setDuration(json.optInt(StringDecoder.decode("")));
        style.setDelay(json.optInt(StringDecoder.decode(""), 0));
        style.setWeight(json.optInt(StringDecoder.decode(""), 0));
        style.setDismissable(json.optBoolean(StringDecoder.decode(""), false));

        // These objects are only stored here. The base values parsed above change only when
        // applyHoverStyle or applyPressStyle runs later.
        style.setHoverConfig(json.optJSONObject(StringDecoder.decode("")));
        style.setPressConfig(json.optJSONObject(StringDecoder.decode("")));
        style.setRepeat(json.optInt(StringDecoder.decode("")));
        style.setReverse(json.optBoolean(StringDecoder.decode("")));
        style.setEasing(json.optInt(StringDecoder.decode("")));
        style.setFill(json.optBoolean(StringDecoder.decode(""), false));
        style.setPressable(json.optBoolean(StringDecoder.decode(""), false));
        // ratio is also returned by getAspectRatio, since both getters read the same field.
        style.setRatio(json.optDouble(StringDecoder.decode(""), 0));

        style.setLevel(json.optInt(StringDecoder.decode(""), 0));
        style.setStartY(json.optInt(StringDecoder.decode(""), 0));
        style.setStartX(json.optInt(StringDecoder.decode(""), 0));
        style.setEndY(json.optInt(StringDecoder.decode(""), 0));
        style.setEndX(json.optInt(StringDecoder.decode(""), 0));
        // extra is kept as a raw object; absent or non-object values leave it null.
        style.setExtra(json.optJSONObject(StringDecoder.decode("")));
        style.setMode(json.optString(StringDecoder.decode("")));

        // The whole array conversion shares one try. getJSONObject throws when an element is not
        // an object, and the catch prints the trace and carries on. Because setAnimations runs
        // only after the loop finishes, that failure discards the half-built list, leaves
        // animations null, and the style is still returned.
        try {
            // optJSONArray gives null when the key is absent or holds a non-array, so the block is
            // skipped without an exception.
            JSONArray animationsArray = json.optJSONArray(StringDecoder.decode(""));
            if (animationsArray != null) {
                List<AnimationConfig> animations = new ArrayList<>();
                for (int i = 0; i < animationsArray.length(); i++) {
                    JSONObject animNode = animationsArray.getJSONObject(i);
                    // Each element gets a fresh AnimationConfig. Keys missing from an element fall
                    // back to 0, NaN, false or the string default according to the opt call used
                    // for them.
                    AnimationConfig config = new AnimationConfig();
                    config.setType(animNode.optString(StringDecoder.decode("")));

                    config.setTranslateX(animNode.optDouble(StringDecoder.decode("")));
                    config.setTranslateY(animNode.optDouble(StringDecoder.decode("")));
                    config.setScaleX(animNode.optDouble(StringDecoder.decode("")));
                    config.setDirection(animNode.optString(StringDecoder.decode("")));
                    // A missing start offset is NaN, and NaN plus any rotation stays NaN, so the
                    // shift below cannot give such an entry a number.
                    config.setStartOffset(animNode.optDouble(StringDecoder.decode("")));
                    config.setDuration(animNode.optInt(StringDecoder.decode("")));
                    config.setTimingFunction(animNode.optString(StringDecoder.decode("")));
                    config.setScaleY(animNode.optDouble(StringDecoder.decode("")));
                    config.setIterationCount(animNode.optInt(StringDecoder.decode("")));
                    // optLong keeps start times beyond the int range that the neighbouring optInt
                    // reads would truncate.
                    config.setStartTime(animNode.optLong(StringDecoder.decode("")));
                    config.setInterval(animNode.optInt(StringDecoder.decode("")));
                    // Play count alone has a non-zero fallback: an entry without the key gets 1,
                    // one with 3 gets 3.
                    config.setPlayCount(animNode.optInt(StringDecoder.decode(""), 1));
                    config.setDelay(animNode.optInt(StringDecoder.decode("")));
                    config.setAngle(animNode.optInt(StringDecoder.decode("")));
                    config.setFillMode(animNode.optString(StringDecoder.decode("")));
                    config.setSource(animNode.optString(StringDecoder.decode("")));
                    config.setWidth(animNode.optInt(StringDecoder.decode("")));
                    config.setHeight(animNode.optInt(StringDecoder.decode("")));
                    config.setName(animNode.optString(StringDecoder.decode("")));

                    // A positive style rotation value shifts the animation's start offset.
                    if (style.getRotation() > 0.0) {
                        // With rotation 90 and a start offset of 0.25, the stored offset becomes
                        // 90.25. A NaN rotation from an absent key fails the comparison and leaves
                        // the offset as read.
                        config.setStartOffset(config.getStartOffset() + style.getRotation());
                    }

                    // The list keeps the array order, which getReverseDelay depends on when it
                    // returns the first matching entry.
                    animations.add(config);
                }
                style.setAnimations(animations);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return style;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getZIndex() {
        return zIndex;
    }

    public int getGravity() {
        return gravity;
    }

    public double getMinWidth() {
        return minWidth;
    }

    public double getMinHeight() {
        return minHeight;
    }

    public String getAlign() {
        return align;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public String getOverflow() {
        return overflow;
    }

    public String getDisplay() {
        return display;
    }

    public boolean isBold() {
        return bold;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getMinLines() {
        return minLines;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public double getFlex() {
        return flex;
    }

    public int getOrder() {
        return order;
    }

    public boolean isWrap() {
        return wrap;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isItalic() {
        return italic;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getFormat() {
        return format;
    }

    public int getEasing() {
        return easing;
    }

    public boolean isFill() {
        return fill;
    }

    public boolean isPressable() {
        return pressable;
    }

    public int getWeight() {
        return weight;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    /**
     * Overwrites this style in place with the recognised keys of the hover object. The prior
     * values are not saved, so a later applyPressStyle layers on top of the hover result, and no
     * method here restores the parsed state.
     */
    public void applyHoverStyle() {
        fillFrom(this, hoverConfig);
    }

    /**
     * Works the same way as the hover variant. When both objects set the same key, whichever apply
     * call runs last decides the value.
     */
    public void applyPressStyle() {
        fillFrom(this, pressConfig);
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getUnit() {
        return unit;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getShadowX() {
        return shadowX;
    }

    public int getShadowY() {
        return shadowY;
    }

    public int getShadowBlur() {
        return shadowBlur;
    }

    public int getBorderTop() {
        return borderTop;
    }

    public int getBorderRight() {
        return borderRight;
    }

    public int getBorderBottom() {
        return borderBottom;
    }

    public String getShape() {
        return shape;
    }

    public String getGradient() {
        return gradient;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public String getMode() {
        return mode;
    }

    public List<AnimationConfig> getAnimations() {
        return animations;
    }

    // Returns the magnitude of the first negative delay among animations of the matching type, else 0.
    public int getReverseDelay() {
        // Entries are scanned in list order, and a matching entry whose delay is zero or positive
        // is skipped while the scan continues. Matching delays 200, -150 and -400 yield 150; null
        // animations yield 0. A delay of Integer.MIN_VALUE negates to itself, so it would come
        // back unchanged.
        if (animations != null) {
            for (AnimationConfig config : animations) {
                if (StringDecoder.decode("").equals(config.getType())) {
                    if (config.getDelay() < 0) {
                        return -config.getDelay();
                    }
                }
            }
        }
        return 0;
    }

    public int getDuration() {
        return duration;
    }

    public int getDelay() {
        return delay;
    }

    public int getRepeat() {
        return repeat;
    }

    public boolean isReverse() {
        return reverse;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public int getPriority() {
        return priority;
    }

    public double getRatio() {
        return ratio;
    }

    public int getLevel() {
        return level;
    }

    public String getVariant() {
        return variant;
    }

    public float getScale() {
        return scale;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public float getMarginEnd() {
        return marginEnd;
    }

    public double getRotation() {
        return rotation;
    }

    public double getAlpha() {
        return alpha;
    }

    public String getColor() {
        return color;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getSrc() {
        return src;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setEasing(int easing) {
        this.easing = easing;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setMarginEnd(float marginEnd) {
        this.marginEnd = marginEnd;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setOverflow(String overflow) {
        this.overflow = overflow;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setBorderTop(int borderTop) {
        this.borderTop = borderTop;
    }

    public void setBorderRight(int borderRight) {
        this.borderRight = borderRight;
    }

    public void setBorderBottom(int borderBottom) {
        this.borderBottom = borderBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setMinLines(int minLines) {
        this.minLines = minLines;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Setters here store the value as given with no range check; setOpacity(-5) keeps -5.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }

    public void setShadowBlur(int shadowBlur) {
        this.shadowBlur = shadowBlur;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setGradient(String gradient) {
        this.gradient = gradient;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public void setPressable(boolean pressable) {
        this.pressable = pressable;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMinWidth(double minWidth) {
        this.minWidth = minWidth;
    }

    public void setMinHeight(double minHeight) {
        this.minHeight = minHeight;
    }

    public void setFlex(double flex) {
        this.flex = flex;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setHoverConfig(JSONObject hoverConfig) {
        this.hoverConfig = hoverConfig;
    }

    public void setPressConfig(JSONObject pressConfig) {
        this.pressConfig = pressConfig;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setAnimations(List<AnimationConfig> animations) {
        this.animations = animations;
    }

    /**
     * The int cast truncates toward zero: 3.9f gives 3, -1.5f gives -1, and a NaN padding gives 0.
     */
    public int getInnerPaddingLeft() {
        return (int) paddingLeft;
    }

    public int getInnerPaddingTop() {
        return (int) paddingTop;
    }

    public int getInnerPaddingRight() {
        return (int) paddingRight;
    }

    public int getInnerPaddingBottom() {
        return (int) paddingBottom;
    }

    /**
     * Reads the same width field that setWidth and a width override write; heightValue below, by
     * contrast, has no setter and is not filled by parse.
     */
    public float getWidthValue() {
        return width;
    }

    public float getHeightValue() {
        return heightValue;
    }

    public float getMarginValue() {
        return marginValue;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    /**
     * Same field as getTag, so setTag and a tag override change both results.
     */
    public String getTagType() {
        return tag;
    }

    public String getBorderTopColor() {
        return borderTopColor;
    }

    public int getEdgeLeft() {
        return edgeLeft;
    }

    public int getEdgeTop() {
        return edgeTop;
    }

    public int getEdgeRight() {
        return edgeRight;
    }

    public int getEdgeBottom() {
        return edgeBottom;
    }

    public String getKey() {
        return key;
    }

    public int getSize() {
        return size;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public int getItemCount() {
        return itemCount;
    }

    public boolean isPlain() {
        return plain;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    /**
     * Applies altConfig the same way the hover and press variants apply theirs. This class never
     * fills altConfig, so while the field is null the call changes nothing.
     */
    public void applyAltStyle() {
        fillFrom(this, altConfig);
    }

    /**
     * Applies defaultConfig the same way, with the same no-op behaviour while that field is null.
     */
    public void applyDefaultStyle() {
        fillFrom(this, defaultConfig);
    }

    public String getText() {
        return text;
    }

    public JSONObject getLocalizedValues() {
        return localizedValues;
    }

    public int getFontSize() {
        return fontSize;
    }

    public float getMarginWidth() {
        return marginWidth;
    }

    public int getWidthMode() {
        return widthMode;
    }

    public double getFlexRatio() {
        return flexRatio;
    }

    public boolean isEllipsis() {
        return ellipsis;
    }

    public boolean hasShadow() {
        return shadow;
    }

    public JSONObject getContentData() {
        return contentData;
    }

    public String getWidthType() {
        return widthType;
    }

    public String getHeightType() {
        return heightType;
    }

    public String getHeightMode() {
        return heightMode;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public String getJustifyContent() {
        return justifyContent;
    }

    public String getAlignContent() {
        return alignContent;
    }

    public String getFloatMode() {
        return floatMode;
    }

    public int getPositionMode() {
        return positionMode;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public boolean hasLeft() {
        return hasLeft;
    }

    public boolean hasRight() {
        return hasRight;
    }

    public boolean hasTop() {
        return hasTop;
    }

    public boolean hasBottom() {
        return hasBottom;
    }

    public String getFontName() {
        return fontName;
    }

    public String getRawText() {
        return rawText;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns the same field as getLink.
     */
    public String getLinkUrl() {
        return link;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getHint() {
        return hint;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * Returns the same field as getRatio.
     */
    public double getAspectRatio() {
        return ratio;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Returns the same field as getColor.
     */
    public String getTextColor() {
        return color;
    }

    /**
     * Returns the same field as getTextAlign.
     */
    public String getTextAlignType() {
        return textAlign;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public int getPlayMode() {
        return playMode;
    }

    public String getLayout() {
        return layout;
    }

    public boolean isScoreStyle() {
        return scoreStyle;
    }

    public double getOffset() {
        return offset;
    }

    // Applies every recognised key of a state-specific style object on top of the given style.
    private void fillFrom(ElementStyle owner, JSONObject config) {
        // parse stores null when an override key is absent, and this guard turns the matching
        // apply call into a no-op instead of failing on config.keys().
        if (owner == null || config == null) {
            return;
        }

        // Keys are visited in the object's own iteration order. No two cases call the same setter,
        // so that order does not change the result.
        Iterator<String> it = config.keys();
        while (it.hasNext()) {
            String key = it.next();
            // Switching on hashCode and then confirming with equals follows Java's string switch:
            // the hash picks a candidate case and equals rejects a different key that happens to
            // share the hash. Such a key, like any key with no case, reaches break and is ignored.
            switch (key.hashCode()) {
                case -2067713583:
                    if (key.equals(StringDecoder.decode(""))) {
                        // With the key present, a value that is not a boolean still gives false; a
                        // number 1 becomes false and overwrites a parsed true.
                        owner.setClickable(config.optBoolean(key, false));
                    }
                    break;
                case -1965619659:
                    if (key.equals(StringDecoder.decode(""))) {
                        // The one-argument optString turns any present value into its string form,
                        // so a number 12 is stored as "12" rather than being rejected.
                        owner.setVerticalAlign(config.optString(key));
                    }
                    break;
                case -1885934767:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setBackgroundColor(config.optString(key));
                    }
                    break;
                case -1822062213:
                    if (key.equals(StringDecoder.decode(""))) {
                        // A present value that cannot be read as a number gives 0 here. An
                        // override such as "abc" therefore resets the parsed count to 0 instead of
                        // leaving it alone; the other optInt cases behave the same way.
                        owner.setLineCount(config.optInt(key));
                    }
                    break;
                case -1821293778:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setDismissable(config.optBoolean(key));
                    }
                    break;
                case -1813937113:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setItalic(config.optBoolean(key));
                    }
                    break;
                case -1578250488:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setTag(config.optString(key));
                    }
                    break;
                case -1501175880:
                    if (key.equals(StringDecoder.decode(""))) {
                        // A non-numeric override yields NaN, which the float cast keeps.
                        // getInnerPaddingTop then reports 0 for it.
                        owner.setPaddingTop((float) config.optDouble(key));
                    }
                    break;
                case -1422965251:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setName(config.optString(key));
                    }
                    break;
                case -1383228885:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setBorderBottom(config.optInt(key));
                    }
                    break;
                case -1224696685:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setText(config.optString(key));
                    }
                    break;
                case -1221029593:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setOffsetY((float) config.optDouble(key));
                    }
                    break;
                case -1065511464:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setColor(config.optString(key));
                    }
                    break;
                case -1063257157:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setShape(config.optString(key));
                    }
                    break;
                case -1046708884:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setVisible(config.optBoolean(key));
                    }
                    break;
                case -1044792121:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMaxLines(config.optInt(key));
                    }
                    break;
                case -1019884910:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setHidden(config.optBoolean(key));
                    }
                    break;
                case -962590849:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setGradient(config.optString(key));
                    }
                    break;
                case -912366651:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setTabIndex(config.optInt(key));
                    }
                    break;
                case -848877971:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMarginRight(config.optInt(key));
                    }
                    break;
                case -836058546:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMute(config.optBoolean(key));
                    }
                    break;
                case -734428249:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setRadius(config.optInt(key));
                    }
                    break;
                case -731417480:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMarginLeft(config.optInt(key));
                    }
                    break;
                case -709393864:
                    if (key.equals(StringDecoder.decode(""))) {
                        // Changing rotation here does not move the animation start offsets; that
                        // shift happens only once, inside parse.
                        owner.setRotation(config.optDouble(key));
                    }
                    break;
                case -515807685:
                    if (key.equals(StringDecoder.decode(""))) {
                        // Unlike parse, there is no 1.2 fallback here: a present value that is not
                        // numeric sets flex to NaN.
                        owner.setFlex(config.optDouble(key));
                    }
                    break;
                case -321658193:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setShadowY(config.optInt(key));
                    }
                    break;
                case -295409451:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setLoop(config.optBoolean(key));
                    }
                    break;
                case -289173127:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMinLines(config.optInt(key));
                    }
                    break;
                case -204859874:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setFontWeight(config.optString(key));
                    }
                    break;
                case -148259282:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setAutoPlay(config.optBoolean(key));
                    }
                    break;
                case -51738487:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setLink(config.optString(key));
                    }
                    break;
                case 115029:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setBorderRight(config.optInt(key));
                    }
                    break;
                case 3076010:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setUnit(config.optString(key));
                    }
                    break;
                case 3317767:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setShadowBlur(config.optInt(key));
                    }
                    break;
                case 3327652:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setReady(config.optBoolean(key));
                    }
                    break;
                case 90130308:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setPaddingBottom((float) config.optDouble(key));
                    }
                    break;
                case 92903173:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setFormat(config.optString(key));
                    }
                    break;
                case 94842723:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setFontFamily(config.optString(key));
                    }
                    break;
                case 108511772:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setBorderTop(config.optInt(key));
                    }
                    break;
                case 113126854:
                    if (key.equals(StringDecoder.decode(""))) {
                        // The new width is also what getWidthValue returns, because both getters
                        // read this field.
                        owner.setWidth((float) config.optDouble(key));
                    }
                    break;
                case 164611121:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setAlpha(config.optDouble(key));
                    }
                    break;
                case 202355100:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setPaddingLeft((float) config.optDouble(key));
                    }
                    break;
                case 247204452:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setEnabled(config.optBoolean(key));
                    }
                    break;
                case 365601008:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMarginEnd((float) config.optDouble(key));
                    }
                    break;
                case 428975654:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setDisplay(config.optString(key));
                    }
                    break;
                case 439444041:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMarginBottom(config.optInt(key));
                    }
                    break;
                case 713848971:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setPaddingRight((float) config.optDouble(key));
                    }
                    break;
                case 722830999:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setBorderColor(config.optString(key));
                    }
                    break;
                case 737768677:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setHint(config.optString(key));
                    }
                    break;
                case 747804969:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setOpacity(config.optInt(key));
                    }
                    break;
                case 791643104:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setWrap(config.optBoolean(key));
                    }
                    break;
                case 975087886:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setMaxWidth(config.optInt(key));
                    }
                    break;
                case 1110826708:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setOverflow(config.optString(key));
                    }
                    break;
                case 1122368895:
                    if (key.equals(StringDecoder.decode(""))) {
                        // Unlike the other cases, this one writes all four fields with a 0
                        // fallback. An override carrying only one inner key sets the other three
                        // to 0, while a value that is not an object changes nothing.
                        JSONObject style4 = config.optJSONObject(key);
                        if (style4 != null) {
                            owner.setZIndex(style4.optInt(StringDecoder.decode(""), 0));
                            owner.setGravity(style4.optInt(StringDecoder.decode(""), 0));
                            owner.setMinWidth(style4.optDouble(StringDecoder.decode(""), 0));
                            owner.setMinHeight(style4.optDouble(StringDecoder.decode(""), 0));
                        }
                    }
                    break;
                case 1188229042:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setBold(config.optBoolean(key));
                    }
                    break;
                case 1332036739:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setIcon(config.optString(key));
                    }
                    break;
                case 1332055696:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setAlign(config.optString(key));
                    }
                    break;
                case 1349188574:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setScale((float) config.optDouble(key));
                    }
                    break;
                case 1360828714:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setTextAlign(config.optString(key));
                    }
                    break;
                case 1490178922:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setSrc(config.optString(key));
                    }
                    break;
                case 1761274325:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setShadowX(config.optInt(key));
                    }
                    break;
                case 1824903757:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setOffsetX((float) config.optDouble(key));
                    }
                    break;
                case 1970934485:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setLineHeight(config.optInt(key));
                    }
                    break;
                case 2111078717:
                    if (key.equals(StringDecoder.decode(""))) {
                        owner.setOrder(config.optInt(key));
                    }
                    break;
                // Unknown keys are skipped. Keys that parse reads but that have no case here, such
                // as priority, delay, duration, variant, mode and the animation array, cannot be
                // changed by any apply call.
                default:
                    break;
            }
        }
    }
}
