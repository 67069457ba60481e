/*
 * Immutable holder for a view's width, height and alpha captured at report time; toJson writes the
 * three values under decoded keys for the impression event's extra data.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import org.json.JSONObject;

import text.StringDecoder;

/**
 * 展示时的视图尺寸与透明度信息。
 */
public class ViewMetrics {
    public final int width;
    public final int height;
    public final float alpha;

    public ViewMetrics(int w, int h, float a) {
        this.width = w;
        this.height = h;
        this.alpha = a;
    }

    public static JSONObject toJson(ViewMetrics metrics) throws Throwable {
        JSONObject json = new JSONObject();
        // JSONObject.put throws JSONException for a NaN or infinite alpha, which
        // ImpressionReporter catches.
        json.put(StringDecoder.decode(""), metrics.width);
        json.put(StringDecoder.decode(""), metrics.height);
        json.put(StringDecoder.decode(""), metrics.alpha);
        return json;
    }
}
