/*
 * Estimates the width and height, in dp, that a dynamic ad element will take up, choosing a method
 * from the element's name and its source string. computeSize is the entry point. Its branches do
 * one of three things: build a display string and measure it with a throwaway TextView
 * (measureTextSize, then measureTextSizeWithLine, measureDpSize and measureText); read a number
 * straight from the JSON style string passed as output; or estimate the size from style fields by
 * arithmetic (computeSourceSize). Strict mode from AdConfig changes several branches, often to a
 * zero size. The public static fallbackText and scrollEnabled are shared mutable state that this
 * class only reads.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.ViewNode;
import com.bytedance.sdk.component.adexpress.render.RenderConfig;
import com.bytedance.sdk.component.adexpress.util.ContentUtils;
import com.bytedance.sdk.component.adexpress.utils.DimensionUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ProcessUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class DynamicTextMeasurer {
    /**
     * Read-only set of names that computeSize sends straight to tryDirectSize, skipping every
     * name-specific branch.
     */
    public static final Set<String> ignoredTypes = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))));
    /**
     * When non-empty, computeSize's fallback branch measures this text in place of the source; it
     * is null until assigned.
     */
    public static String fallbackText;
    /**
     * Only read through isScrollEnabled; it is false unless assigned.
     */
    public static boolean scrollEnabled;

    /**
     * The order of checks decides the result: first the strict-mode zero size, then the direct
     * size for a source prefix or an ignored name, then the name-specific branches. A name that
     * matches none of them is either measured as raw source text or estimated by
     * computeSourceSize. Of the other arguments, only computeTextSize uses width and the render
     * config offset, and only the score checks and computeSourceSize use density.
     */
    public static LayoutMeasurer.Size computeSize(String source, String name, String output, boolean includePadding, boolean reportMissingStyle,
            int accuracy, ViewNode node, double width, int level, double density, String extra, RenderConfig renderConfig) {
        String text = renderConfig.getContent();
        int reduction = renderConfig.getOffset();
        // In strict mode these four names take no space unless level is exactly 4.
        if (AdConfig.isStrictMode() && level != 4 && (TextUtils.equals(name, StringDecoder.decode("")) || TextUtils.equals(name, StringDecoder.decode(""))
                || TextUtils.equals(name, StringDecoder.decode("")) || TextUtils.equals(name, StringDecoder.decode("")))) {
            return new LayoutMeasurer.Size(0f, 0f);
        }

        LayoutMeasurer.Size size = new LayoutMeasurer.Size();
        // source is dereferenced here, so a null source throws NullPointerException before any
        // branch runs.
        if (source.startsWith(StringDecoder.decode("")) || ignoredTypes.contains(name)) {
            return tryDirectSize(name, output, size);
        } else if (StringDecoder.decode("").equals(name)) {
            // && binds tighter than ||, so a set fallbackText alone is enough to enter this branch
            // outside strict mode. Without it, the source must be non-empty and contain the
            // marker.
            if (!AdConfig.isStrictMode() && (!TextUtils.isEmpty(source) && source.contains(StringDecoder.decode("")) || hasFallbackText())) {
                // A set fallbackText wins; otherwise the empty string makes measureFallback
                // extract a part of the source itself.
                if (hasFallbackText()) {
                    return measureFallback(size, source, output, fallbackText);
                }
                return measureFallback(size, source, output, "");
            }
            // Placeholder size of 20x10, or 10x10 for one exact source. In strict mode the height
            // becomes the font size parsed from output, so a font size of 14 gives 20x14, unless
            // the name plus source contains the marker, in which case a resource string is
            // measured instead.
            size.width = StringDecoder.decode("").equals(source) ? 10f : 20f;
            size.height = 10f;
            if (AdConfig.isStrictMode()) {
                String combined = name + source;
                float fontSize = (float) parseNumber(output);
                if (combined.contains(StringDecoder.decode(""))) {
                    return measureTextSize(ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), output);
                }
                size.height = fontSize;
            }
            return size;
        } else if (StringDecoder.decode("").equals(name)) {
            // Prefixes a localized resource string so that the branches below measure the prefixed
            // text. The independent if that follows can prefix again for its own name.
            source = ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")) + source;
        }
        if (StringDecoder.decode("").equals(name)) {
            source = ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")) + source;
        }
        // These three names get dedicated formatting helpers and never reach the generic
        // measurement below.
        if (StringDecoder.decode("").equals(name)) {
            return computeNumberFormatSize(source, output);
        } else if (StringDecoder.decode("").equals(name)) {
            return computeDynamicSize(source, output);
        } else if (StringDecoder.decode("").equals(name)) {
            return computeDislikeSize(output);
        }
        if (StringDecoder.decode("").equals(name) || TextUtils.equals(StringDecoder.decode(""), name)) {
            return computeTextSize(width, reduction, text, output, renderConfig);
        }
        if (TextUtils.equals(StringDecoder.decode(""), name)) {
            return measureTextSize(StringDecoder.decode("") + ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), output);
        } else if (TextUtils.equals(StringDecoder.decode(""), name)) {
            source = String.format(ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), StringDecoder.decode(""));
            return measureTextSize(StringDecoder.decode("") + source, output);
        } else if (StringDecoder.decode("").equals(name)) {
            // In strict mode the measured height is scaled by a JSON factor over 1.2, then copied
            // to the width to make a square: a height of 20 with factor 0.6 gives 20 × 0.6 / 1.2 =
            // 10, so the size is 10x10.
            LayoutMeasurer.Size size0 = measureTextSize(StringDecoder.decode("") + ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), output);
            if (AdConfig.isStrictMode()) {
                try {
                    JSONObject json = new JSONObject(output);
                    double scale = json.optDouble(StringDecoder.decode(""));
                    size0.height = (float) (size0.height * scale / 1.2);
                } catch (Throwable ignored) {
                }
                size0.width = size0.height;
            }
            return size0;
        } else if (StringDecoder.decode("").equals(name)) {
            return measureTextSize(ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), output);
        } else if (StringDecoder.decode("").equals(name)) {
            return measureTextSize(StringDecoder.decode(""), output);
        } else if (StringDecoder.decode("").equals(name)) {
            // score outside the 0..5 range takes no space
            if (AdConfig.isStrictMode() && (density < 0.0 || density > 5.0)) {
                return new LayoutMeasurer.Size(0f, 0f);
            }
            return measureTextSize(StringDecoder.decode(""), output);
        } else if (TextUtils.equals(StringDecoder.decode(""), name)) {
            return measureTextSize(StringDecoder.decode(""), output);
        } else if (StringDecoder.decode("").equals(name)) {
            return measureTextSize(StringDecoder.decode(""), output);
        } else if (StringDecoder.decode("").equals(name)) {
            // Newlines become spaces and the text is measured on one line. If this throws, control
            // falls through to the checks below instead of returning.
            try {
                return measureTextSizeWithLine(source.replace('\n', ' '), output, true);
            } catch (Exception ignored) {
            }
        }
        // These names are measured as their source text, unchanged.
        if (StringDecoder.decode("").equals(name) || StringDecoder.decode("").equals(name) || StringDecoder.decode("").equals(name) || StringDecoder.decode(
                "").equals(name) || StringDecoder.decode("").equals(name) || StringDecoder.decode("").equals(name) || StringDecoder.decode("").equals(name)
                || StringDecoder.decode("").equals(name) || StringDecoder.decode("").equals(name) || StringDecoder.decode("").equals(name)
                || TextUtils.equals(StringDecoder.decode(""), name) || TextUtils.equals(StringDecoder.decode(""), name)) {
            return measureTextSize(source, output);
        }

        // Every remaining name is estimated from the style numbers, without text measurement.
        return computeSourceSize(source, name, output, includePadding, reportMissingStyle, accuracy, level, density, size);
    }

    /**
     * For one name, the side of a square comes from a JSON field. Any other name, or output that
     * is not valid JSON, gets a 10x10 default. The passed size object is filled in and returned.
     */
    private static LayoutMeasurer.Size tryDirectSize(String name, String output, LayoutMeasurer.Size size) {
        try {
            if (StringDecoder.decode("").equals(name)) {
                JSONObject json = new JSONObject(output);
                double imageScale = json.optDouble(StringDecoder.decode(""));
                size.height = size.width = (float) imageScale;
                return size;
            }
        } catch (Exception ignored) {
        }
        float defaultSize = 10;
        size.width = defaultSize;
        size.height = defaultSize;
        return size;
    }

    private static LayoutMeasurer.Size computeTextSize(double width, int reduction, String text, String output, RenderConfig renderConfig) {
        if (renderConfig.isEnabled() && ContentUtils.isValid(text)) {
            // Width is rounded half up before the offset is taken off: 12.6 becomes 13, and with
            // an offset of 5 gives 8, which is below 10.
            int roundedWidth = (int) (width + 0.5);
            if (roundedWidth - reduction < 10) {
                String source = String.format(ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), StringDecoder.decode(""));
                return measureTextSize(source, output);
            } else {
                String source = String.format(ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), StringDecoder.decode(""));
                return measureTextSize(source, output);
            }
        }
        // Without enabled render content, the fixed string to measure depends only on whether the
        // raw width is under 10.
        if (width < 10.0) {
            return measureTextSize(StringDecoder.decode(""), output);
        }
        return measureTextSize(StringDecoder.decode(""), output);
    }

    /**
     * Source that is not an integer leaves number at 0, so "abc" is formatted as 0. Only strict
     * mode turns negative numbers into a zero size.
     */
    private static LayoutMeasurer.Size computeNumberFormatSize(String source, String output) {
        String decodeSource;
        int number = 0;
        try {
            number = Integer.parseInt(source);
        } catch (NumberFormatException ignored) {
        }
        if (AdConfig.isStrictMode()) {
            if (number < 0) {
                return new LayoutMeasurer.Size(0f, 0f);
            }
        }
        String result = ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode(""));
        decodeSource = String.format(result, number);
        return measureTextSize(StringDecoder.decode("") + decodeSource + StringDecoder.decode(""), output);
    }

    /**
     * Same parsing and strict-mode rule as computeNumberFormatSize, but the number is shaped by a
     * DecimalFormat pattern before measuring.
     */
    private static LayoutMeasurer.Size computeDynamicSize(String source, String output) {
        String decodeSource;
        int number = 0;
        try {
            number = Integer.parseInt(source);
        } catch (NumberFormatException ignored) {
        }
        if (AdConfig.isStrictMode()) {
            if (number < 0) {
                return new LayoutMeasurer.Size(0f, 0f);
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        String result = decimalFormat.format(number);
        decodeSource = String.format(result, number);
        return measureTextSize(StringDecoder.decode("") + decodeSource + StringDecoder.decode(""), output);
    }

    /**
     * Strict mode returns a square whose side is the number parsed from output. Otherwise a
     * resource string is measured.
     */
    private static LayoutMeasurer.Size computeDislikeSize(String output) {
        if (AdConfig.isStrictMode()) {
            LayoutMeasurer.Size size = new LayoutMeasurer.Size();
            double dislikeWidth = parseNumber(output);
            size.height = size.width = (float) dislikeWidth;
            return size;
        }
        return measureTextSize(ProcessUtils.getString(AdConfig.getContext(), StringDecoder.decode("")), output);
    }

    // Estimates the size from the style values instead of measuring a view.
    private static LayoutMeasurer.Size computeSourceSize(String source, String name, String output, boolean includePadding, boolean reportMissingStyle,
            int accuracy, int level, double density, LayoutMeasurer.Size size) {
        try {
            JSONObject json = new JSONObject(output);
            // The length is counted in UTF-16 chars of source, so each char is assumed to be as
            // wide as the font size.
            int outputLength = source.length();
            float fontSize = (float) json.optDouble(StringDecoder.decode(""));
            float letterSpacing = (float) json.optDouble(StringDecoder.decode(""));
            float lineHeight = (float) json.optDouble(StringDecoder.decode(""));
            float maxWidth = (float) json.optDouble(StringDecoder.decode(""));
            // Spacing sits between chars, not after the last one: 5 chars at font 12 with spacing
            // 1 give 5 × 13 − 1 = 64.
            float width = outputLength * (fontSize + letterSpacing) - letterSpacing;
            Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + letterSpacing + StringDecoder.decode("") + lineHeight + StringDecoder.decode(
                    "") + maxWidth + StringDecoder.decode("") + width);
            if (StringDecoder.decode("").equals(name)) {
                size.width = fontSize;
                size.height = fontSize;
                return size;
            } else if (StringDecoder.decode("").equals(name)) {
                if (AdConfig.isStrictMode()) {
                    // This branch takes space only at level 4 with density in 0..5, and only
                    // strict mode applies that check.
                    if (density < 0.0 || density > 5.0 || level != 4) {
                        return new LayoutMeasurer.Size(0f, 0f);
                    }
                }
                LayoutMeasurer.Size size0 = measureTextSize(StringDecoder.decode(""), output);
                // Height comes from measuring a fixed string; width is fixed at five font sizes.
                size0.width = fontSize * 5.0f;
                return size0;
            } else if (StringDecoder.decode("").equals(name)) {
                size.width = fontSize;
                size.height = fontSize;
                return size;
            }
            float height;
            if (includePadding) {
                // The line count is the floor of width over maxWidth plus one, capped at accuracy
                // when reportMissingStyle is set. Width 64 with maxWidth 30 gives 3 lines, and
                // lineHeight 1.2 at font 12 then gives 1.2 × 12 × 3 × 1.2 = 51.84.
                int lineCount = (int) (width / maxWidth) + 1;
                if (reportMissingStyle && lineCount >= accuracy) {
                    lineCount = accuracy;
                }
                height = (float) (lineHeight * fontSize * lineCount * 1.2);
            } else {
                height = (float) (lineHeight * fontSize * 1.2);
                // Written as !(width > maxWidth), so a NaN maxWidth from a missing field is also
                // replaced by the computed width.
                if (!(width > maxWidth)) {
                    maxWidth = width;
                }
            }
            size.width = maxWidth;
            size.height = height;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Reads one field as a string and parses it as a double, so a missing field (an empty string),
     * a non-numeric value or invalid JSON all give 0.0.
     */
    public static double parseNumber(String output) {
        try {
            return Double.parseDouble(new JSONObject(output).optString(StringDecoder.decode("")));
        } catch (Throwable ignored) {
            return 0.0;
        }
    }

    /**
     * A new TextView is built on the AdConfig context for every call. setTextSize(float) takes sp,
     * and font padding is off so the height follows the glyphs. Each measured dimension gets 2 px
     * added, and any exception yields {0, 0}.
     */
    public static int[] measureText(String text, float fontSize, boolean isWrapContent) {
        try {
            final TextView textView = new TextView(AdConfig.getContext());
            textView.setTextSize(fontSize);
            textView.setText(text);
            textView.setIncludeFontPadding(false);
            if (isWrapContent) {
                textView.setSingleLine();
            }
            textView.measure(-2, -2);
            return new int[] {textView.getMeasuredWidth() + 2, textView.getMeasuredHeight() + 2};
        } catch (Exception e) {
            return new int[] {0, 0};
        }
    }

    public static boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * Null and empty both count as having no fallback.
     */
    public static boolean hasFallbackText() {
        return !TextUtils.isEmpty(fallbackText);
    }

    // Returns the second part of the split text, or an empty string.
    public static String extractTextPart(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // split takes a regular expression; the result is the text between the first and second
        // separator matches.
        String[] parts = text.split(StringDecoder.decode(""));
        if (parts != null && parts.length >= 2) {
            return parts[1];
        }
        return "";
    }

    /**
     * A source containing the marker always takes no space. Otherwise the given fallback, or else
     * the extracted part of the source, is measured, and a zero size results only when both are
     * empty. The passed size is returned only in the zero cases.
     */
    public static LayoutMeasurer.Size measureFallback(LayoutMeasurer.Size size, String source, String output, String fallback) {
        if (source.contains(StringDecoder.decode(""))) {
            size.width = 0f;
            size.height = 0f;
        } else {
            if (TextUtils.isEmpty(fallback)) {
                fallback = extractTextPart(source);
            }
            if (!TextUtils.isEmpty(fallback)) {
                return measureTextSize(fallback, output);
            }
            size.width = 0f;
            size.height = 0f;
        }
        return size;
    }

    public static String getFallbackText() {
        return fallbackText;
    }

    public static LayoutMeasurer.Size measureTextSize(String text, String output) {
        return measureTextSizeWithLine(text, output, false);
    }

    /**
     * The font size is parsed from output again, and a line-height factor of exactly 0 collapses
     * the height to zero; a missing factor counts as 1.0. Invalid JSON leaves the freshly built
     * size unchanged.
     */
    public static LayoutMeasurer.Size measureTextSizeWithLine(String text, String output, boolean isWrapContent) {
        LayoutMeasurer.Size size = new LayoutMeasurer.Size();
        try {
            JSONObject json = new JSONObject(output);
            int[] text2SpSize = measureDpSize(text, (float) parseNumber(output), isWrapContent);
            size.width = text2SpSize[0];
            size.height = text2SpSize[1];
            double lineHeight = json.optDouble(StringDecoder.decode(""), 1.0);
            if (lineHeight == 0) {
                size.height = 0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * The pixel results of measureText are converted to dp with the AdConfig context's density.
     */
    public static int[] measureDpSize(String text, float fontSize, boolean isWrapContent) {
        int[] widthDpHeightDpIfNeed = measureText(text, fontSize, isWrapContent);
        return new int[] {
                DimensionUtils.pxToDp(AdConfig.getContext(), widthDpHeightDpIfNeed[0]),
                DimensionUtils.pxToDp(AdConfig.getContext(), widthDpHeightDpIfNeed[1])
        };
    }
}
