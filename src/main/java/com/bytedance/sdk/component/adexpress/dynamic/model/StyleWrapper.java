/*
 * Wraps one StyleAttributes node and answers style queries from a single chosen ElementStyle,
 * either its from state or its to state. The constructor copies the type code, unit text and
 * label, then picks the state from AdConfig. Every getter reads that one style field, and
 * selectStyle can swap it later, so all reads after a swap see the new state. Color strings go
 * through parseColor, alignment strings become numeric codes and then Gravity values, and
 * getLayoutType combines the node's property, type code, font name and layout string into a layout
 * code.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.layout.DynamicTextMeasurer;

import text.StringDecoder;

/**
 * 样式包装器 - 提供简洁的统一样式读取接口
 *
 * 设计目标：
 * - 将 from/to 状态选择逻辑封装在这里
 * - 调用方只需要调用 getXxx() 方法，无需关心 from/to
 */
public class StyleWrapper {

    /**
     * Source node, kept so selectStyle and the layout checks can reach both states and the
     * property string.
     */
    public StyleAttributes nodeInfo;
    /**
     * Type code that decides which text getter returns the unit text: 0 for display text, 1 for
     * title, 2 or 13 for URL text, and 11 for the numeric value.
     */
    public int type;
    /**
     * Holds the node's unit string, not the style's raw text; getRawText reads the selected style
     * instead.
     */
    public String text;
    public String label;
    /**
     * Currently selected state; every style getter dereferences it, so it must be non-null before
     * any of them is called.
     */
    public ElementStyle style;

    /**
     * 构造函数 - 根据配置自动选择样式状态
     * @param nodeInfo 样式属性对象，包含 from 和 to 两个状态
     */
    public StyleWrapper(StyleAttributes nodeInfo) {
        this.nodeInfo = nodeInfo;
        this.type = nodeInfo.getTypeCode();
        this.text = nodeInfo.getUnit();
        this.label = nodeInfo.getLabel();

        // 样式模式为 1 时使用 to，否则使用 from
        if (AdConfig.getStyleMode() == 1) {
            this.style = nodeInfo.getTo();
        } else {
            this.style = nodeInfo.getFrom();
        }

        // 兼容模式强制使用 from
        if (AdConfig.isCompatMode()) {
            this.style = nodeInfo.getFrom();
        }
    }

    /**
     * In compat mode a substring match on any of three decoded constants is enough; otherwise the
     * property must equal one of three decoded constants exactly.
     */
    private boolean isHorizontalLayout() {
        boolean compat = AdConfig.isCompatMode();
        if (compat) {
            if (((nodeInfo.getProperty().contains(StringDecoder.decode(""))) || (nodeInfo.getProperty().contains(StringDecoder.decode(""))) || (nodeInfo.getProperty().contains(StringDecoder.decode("")))))
                return true;
        }
       // Also reached in compat mode when no substring matched, so exact equality acts as a
       // fallback there.
       return (StringDecoder.decode("").equals(nodeInfo.getProperty()) || StringDecoder.decode("").equals(nodeInfo.getProperty())) || StringDecoder.decode("").equals(nodeInfo.getProperty());
    }

    /**
     * Compat mode never scrolls. Otherwise the result is true when the unit text contains a
     * decoded marker or the global DynamicTextMeasurer switch is on, so empty text still scrolls
     * when that switch is set.
     */
    private boolean isScrollable() {
        boolean compat = AdConfig.isCompatMode();
        if (compat){
            return false;
        }
        return (!TextUtils.isEmpty(text) && text.contains(StringDecoder.decode(""))) || DynamicTextMeasurer.isScrollEnabled();
    }

    // ========== 基础内边距 ==========
    /**
     * 获取左内边距
     */
    public int getPaddingLeft() {
        // The cast truncates toward zero, so a padding of 12.9 becomes 12; the width, height and
        // margin getters below truncate the same way.
        return (int) style.getPaddingLeft();
    }

    /**
     * 获取顶部内边距
     */
    public int getPaddingTop() {
        return (int) style.getPaddingTop();
    }

    /**
     * 获取右内边距
     */
    public int getPaddingRight() {
        return (int) style.getPaddingRight();
    }

    /**
     * 获取底部内边距
     */
    public int getPaddingBottom() {
        return (int) style.getPaddingBottom();
    }

    // ========== 文字相关 ==========
    /**
     * 获取文字对齐方式
     */
    public String getTextAlign() {
        return style.getTextAlign();
    }

    /**
     * 获取字体族
     */
    public String getFontFamily() {
        return style.getFontFamily();
    }

    /**
     * 获取字体名称
     */
    public String getFontName() {
        return style.getFontName();
    }

    /**
     * 获取字体是否粗体
     */
    public boolean isBold() {
        return style.isBold();
    }

    /**
     * 获取最大行数
     */
    public int getMaxLines() {
        return style.getMaxLines();
    }

    /**
     * 获取最小行数
     */
    public int getMinLines() {
        return style.getMinLines();
    }

    /**
     * 获取原始文本
     */
    public String getRawText() {
        return style.getRawText();
    }

    // ========== 背景和边框 ==========
    /**
     * 获取边框宽度
     */
    public int getBorderWidth() {
        return style.getBorderWidth();
    }

    /**
     * 获取背景颜色
     */
    public int getBackgroundColor() {
        // Goes through parseColor, so an empty background string yields Color.BLACK, not
        // transparent.
        return parseColor(style.getBackgroundColor());
    }

    public int getRadius(){
        return style.getRadius();
    }

    /**
     * 获取边框颜色
     */
    public int getBorderColor() {
        return parseColor(style.getBorderColor());
    }

    /**
     * 获取阴影颜色
     */
    public int getShadowColor() {
        // Returned as stored, without parseColor, unlike the other color getters.
        return style.getShadowColor();
    }

    /**
     * 获取是否可点击
     */
    public boolean isClickable() {
        return style.isClickable();
    }

    /**
     * 获取附加信息
     */
    public String getExtraInfo() {
        return style.getExtraInfo();
    }

    /**
     * 获取链接URL
     */
    public String getLinkUrl() {
        return style.getLinkUrl();
    }

    /**
     * 获取视频URL
     */
    public String getVideoUrl() {
        return style.getVideoUrl();
    }


    // ========== 可见性和状态 ==========
    /**
     * 获取可见性
     */
    public boolean isVisible() {
        return style.isVisible();
    }

    /**
     * 获取是否启用
     */
    public boolean isEnabled() {
        return style.isEnabled();
    }

    // ========== 输入相关 ==========
    /**
     * 获取提示文本
     */
    public String getHint() {
        return style.getHint();
    }

    /**
     * 获取最大计数
     */
    public int getMaxCount() {
        return style.getMaxCount();
    }

    /**
     * 获取最小计数
     */
    public int getMinCount() {
        return style.getMinCount();
    }

    // ========== 变换和动画 ==========
    /**
     * 获取宽高比
     */
    public double getAspectRatio() {
        return style.getAspectRatio();
    }

    /**
     * 获取透明度
     */
    public int getOpacity() {
        return style.getOpacity();
    }

    /**
     * 获取旋转角度
     */
    public double getRotation() {
        return style.getRotation();
    }

    /**
     * 获取宽度值
     */
    public int getWidthValue() {
        return (int) style.getWidthValue();
    }

    /**
     * 获取高度值
     */
    public int getHeightValue() {
        return (int) style.getHeightValue();
    }

    /**
     * 获取外边距值
     */
    public int getMarginValue() {
        return (int) style.getMarginValue();
    }

    /**
     * 获取描边宽度
     */
    public float getStrokeWidth() {
        return style.getStrokeWidth();
    }

    /**
     * 获取显示文本
     * @return 文本内容，类型不为 0 时返回空字符串
     */
    public String getDisplayText() {
        // The same unit text is shared by getDisplayText, getTitleText, getUrlText and
        // getNumericValue. The type code decides which of them returns it; the others return an
        // empty string or -1.
        if (type == 0) {
            return text;
        }
        return "";
    }

    /**
     * 获取文本颜色
     * @return 解析后的颜色整数值（ARGB格式）
     */
    public int getTextColor() {
        return parseColor(style.getTextColor());
    }

    /**
     * 获取文字对齐方式类型
     * @return 对齐类型编号：17、4、3，默认 2
     */
    public int getTextAlignType() {
        // Only three decoded alignment values are recognised. Anything else maps to 2, including
        // null, because equals is called on the constant.
        String align = style.getTextAlignType();

        if (StringDecoder.decode("").equals(align)) {
            return 17;
        } else if (StringDecoder.decode("").equals(align)) {
            return 4;
        } else if (StringDecoder.decode("").equals(align)) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * 获取文字对齐方式（返回 Android Gravity 对应值）
     * @return Gravity 常量：CENTER/END/START
     */
    public int getGravity() {
        // Maps the codes from getTextAlignType: 4 gives CENTER and 3 gives END, while both 17 and
        // the default 2 give START.
        int align = getTextAlignType();
        if (align == 4){
            return Gravity.CENTER;
        }else if (align == 3){
            return Gravity.END;
        }else{
            return Gravity.START;
        }
    }


    /**
     * 根据类型获取 URL 相关字符串
     * @return 类型为 2 或 13 时返回文本，其他类型返回空字符串
     */
    public String getUrlText() {
        if (this.type == 2 || this.type == 13) {
            return text;
        }
        return "";
    }

    /**
     * 获取标题文本
     * @return 类型为 1 时返回文本，其他类型返回空字符串
     */
    public String getTitleText() {
        if (this.type == 1) {
            return text;
        }
        return "";
    }

    /**
     * 获取 label
     */
    public String getLabelText() {
        return label;
    }

    /**
     * 获取数值（类型为 11 时）
     * @return 数值，若类型不匹配或解析失败返回 -1
     */
    public double getNumericValue() {
        if (this.type == 11) {
            try {
                double num = Double.parseDouble(text);
                // In compat mode the parsed value keeps its fraction; otherwise it is truncated,
                // so text "3.7" gives 3.7 in compat mode and 3.0 otherwise.
                return AdConfig.isCompatMode() ? num : (int) num;
            } catch (NumberFormatException e) {
                // Unparseable text returns the same -1 as a non-matching type code, so callers
                // cannot tell the two cases apart.
                return -1;
            }
        }
        return -1;
    }

    // ========== 变换和动画 ==========
    /**
     * 获取缩放比例
     */
    public double getScale() {
        return style.getScale();
    }

    /**
     * 获取行间距倍数
     */
    public float getLineSpacing() {
        return style.getLineSpacing();
    }

    // ========== 描边相关 ==========
    /**
     * 获取描边颜色
     */
    public int getStrokeColor() {
        return parseColor(style.getStrokeColor());
    }

    /**
     * 获取字间距
     */
    public float getLetterSpacing() {
        return style.getLetterSpacing();
    }

    // ========== 视频相关 ==========
    /**
     * 获取延迟
     */
    public int getDelay() {
        return style.getDelay();
    }

    /**
     * 获取视频时长
     */
    public int getDuration() {
        return style.getDuration();
    }

    /**
     * 获取视频是否自动播放
     */
    public boolean isAutoPlay() {
        return style.isAutoPlay();
    }

    /**
     * 获取资源地址
     */
    public String getSrc() {
        return style.getSrc();
    }

    /**
     * 获取视频是否循环播放
     */
    public boolean isLoop() {
        return style.isLoop();
    }

    /**
     * 获取播放模式
     */
    public int getPlayMode() {
        return style.getPlayMode();
    }

    // ========== 布局相关 ==========
    /**
     * 获取布局类型编号（0、1、2、3、4、5、6、7、11）
     */
    public int getLayoutType() {
        // Checks run in a fixed order and the first match wins. A node whose property matches the
        // first group gets 6 even if its layout string would give 1 or 2.
        String layout = style.getLayout();
        if (StringDecoder.decode("").equals(nodeInfo.getProperty()) || StringDecoder.decode("").equals(nodeInfo.getProperty()) || TextUtils.equals(StringDecoder.decode(""), nodeInfo.getProperty()))
            return 6;
        if (StringDecoder.decode("").equals(nodeInfo.getProperty()) || StringDecoder.decode("").equals(nodeInfo.getProperty())) return 0;
        // Type 10 with the matching decoded font name gives 5 before any layout string is
        // consulted.
        if (type == 10 && TextUtils.equals(style.getFontName(), StringDecoder.decode("")))
            return 5;
        // A horizontal node that is also scrollable gives 0, and only a non-scrollable horizontal
        // node gives 7, so this test must stay before the next one.
        if (isHorizontalLayout() && isScrollable())
            return 0;
        if (isHorizontalLayout()) return 7;
        if (StringDecoder.decode("").equals(nodeInfo.getProperty()))
            return 3;

        // Once none of the property-based checks above has matched, an empty or null layout string
        // ends at 0.
        if (!TextUtils.isEmpty(layout)) {
            if (layout.equals(StringDecoder.decode("")))
                return 0;

            // Type code 7 also accepts a second decoded layout value. Both lead to 4, or to 11 in
            // compat mode when the from state exists and reports score style.
            if (layout.equals(StringDecoder.decode(""))
                    || (nodeInfo.getTypeCode() == 7 && TextUtils.equals(layout, StringDecoder.decode(""))))
            {
                boolean compat = AdConfig.isCompatMode();
                if (compat){
                    if ((nodeInfo.getFrom() != null
                            && nodeInfo.getFrom().isScoreStyle())) {
                        return 11;
                    }
                }
                return 4;
            }

            if (layout.equals(StringDecoder.decode("")))
                return 1;

            if (layout.equals(StringDecoder.decode("")))
                return 2;

            // When none of the layout values matched, the font name can still select 2.
            String lay = style.getFontName();
            if (StringDecoder.decode("").equals(lay)) {
                return 2;
            }

            return 0;
        }
        return 0;
    }

    /**
     * 解析四个数值分量组成的字符串
     * @return 长度为 4 的数组，解析不到四个分量时全为 0
     */
    public static float[] parseRect(String borderTopWidth) {
        // The result defaults to four zeros. The text between the two decoded delimiters is split
        // and parsed only when it yields exactly four parts.
        float[] borderTopWidths = new float[]{0f, 0f, 0f, 0f};
        String rect = borderTopWidth.substring(
                borderTopWidth.indexOf(StringDecoder.decode("")) + 1,
                borderTopWidth.indexOf(StringDecoder.decode("")));
        String[] split = rect.split(StringDecoder.decode(""));

        if (split != null && split.length == 4) {
            // Float.parseFloat throws NumberFormatException on a non-numeric part, and nothing
            // here catches it.
            borderTopWidths[0] = Float.parseFloat(split[0]);
            borderTopWidths[1] = Float.parseFloat(split[1]);
            borderTopWidths[2] = Float.parseFloat(split[2]);
            borderTopWidths[3] = Float.parseFloat(split[3]);
        }
        return borderTopWidths;
    }

    public void setAlpha(float alpha) {
        // Writes to whichever state is currently selected in style.
        style.setAlpha(alpha);
    }

    /**
     * 获取顶部边框颜色
     * @return 解析后的颜色值（ARGB格式）
     */
    public int getBorderTopColor() {
        return parseColor(style.getBorderTopColor());
    }

    /**
     * 获取偏移量
     */
    public double getOffset() {
        return style.getOffset();
    }

    /**
     * 解析颜色字符串为 int 值
     * 支持格式：
     * 1. #RRGGBB
     * 2. #AARRGGBB
     * 3. 带前缀的 r, g, b, a 四分量格式
     * @param colorStr 颜色字符串
     * @return ARGB 格式的颜色值
     */
    public static int parseColor(String colorStr) {
        // Empty or null input gives Color.BLACK and one decoded value gives Color.TRANSPARENT. A
        // '#' string of length 7 or 9 goes to Color.parseColor, which throws
        // IllegalArgumentException on bad hex digits.
        if (TextUtils.isEmpty(colorStr)) {
            return Color.BLACK;
        }

        if (colorStr.equals(StringDecoder.decode(""))) {
            return Color.TRANSPARENT;
        }

        // 处理 #RRGGBB 格式
        if (colorStr.charAt(0) == '#' && colorStr.length() == 7) {
            return Color.parseColor(colorStr);
        }

        // 处理 #AARRGGBB 格式
        if (colorStr.charAt(0) == '#' && colorStr.length() == 9) {
            return Color.parseColor(colorStr);
        }

        // 处理四分量格式
        if (colorStr.startsWith(StringDecoder.decode(""))) {
            // 提取分量部分
            String rect = colorStr.substring(
                    colorStr.indexOf(StringDecoder.decode("")) + 1,
                    colorStr.indexOf(StringDecoder.decode("")));
            String[] split = rect.split(StringDecoder.decode(""));

            if (split != null && split.length == 4) {
                float r = Float.parseFloat(split[0]);
                float g = Float.parseFloat(split[1]);
                float b = Float.parseFloat(split[2]);
                float a = Float.parseFloat(split[3]);

                // 转换为 int 并拼装成 ARGB 格式
                int alpha = (int) (a * 255 + 0.5f);
                int red = (int) r;
                int green = (int) g;
                int blue = (int) b;

                return (alpha << 24) | (red << 16) | (green << 8) | blue;
            }
        }

        return Color.BLACK;
    }

    /**
     * 切换样式状态
     * 用于动画场景：在 from 和 to 之间切换
     *
     * @param changeTo 目标状态，1 为 to，其他为 from
     * @return true 如果切换后的样式不为空，false 如果无法切换（如 nodeInfo 为空）或目标样式为空
     */
    public boolean selectStyle(int changeTo) {
        // Unlike the constructor, this does not consult AdConfig, so it can select the to state
        // even in compat mode.
        if (nodeInfo == null) {
            return false;
        }

        if (changeTo == 1) { // 目标状态为 to
            this.style = nodeInfo.getTo();
        } else { // 目标状态为 from
            this.style = nodeInfo.getFrom();
        }

        // On false the wrapper is left holding null, and any getter that reads style throws
        // NullPointerException until a non-null state is selected.
        return this.style != null;
    }
}
