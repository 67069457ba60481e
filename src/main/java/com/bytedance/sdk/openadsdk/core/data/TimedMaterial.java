/*
 * Adds show and expire times to a material, with matching JSON output and parsing.
 * parseTimedMaterial first runs the plain material parser, then copies its fields into a new
 * instance along with the two times, which default to -1 when absent. The constructor replaces the
 * event tag set by the parent, so reports from a timed material carry a different tag.
 */
package com.bytedance.sdk.openadsdk.core.data;

import com.bytedance.sdk.openadsdk.core.model.TrackingItem;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ClickType;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType;

import text.StringDecoder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedMaterial extends AdMaterial {
    public long showTime;
    public long expireTime;

    public TimedMaterial(int width, int height, long showTime, long expireTime, ClickType clickType, ShowType showType, String content, List<TrackingItem> clickTrackers, List<TrackingItem> showTrackers, String displayUrl) {
        super(width, height, clickType, showType, content, clickTrackers, showTrackers, displayUrl);
        this.showTime = showTime;
        this.expireTime = expireTime;
        this.eventTag = StringDecoder.decode("");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The parent's keys are written first, and the two times are added to the same object.
        JSONObject json = super.toJson();
        if (json != null) {
            json.put(StringDecoder.decode(""), showTime);
            json.put(StringDecoder.decode(""), expireTime);
        }
        return json;
    }

    public static TimedMaterial parseTimedMaterial(JSONObject obj) {
        // The temporary base object is discarded, but its tracker lists are shared with the new
        // instance rather than copied. A null input returns null here before obj is read.
        AdMaterial base = AdMaterial.parseMaterial(obj);
        if (base == null) return null;

        long showTime = obj.optLong(StringDecoder.decode(""), -1L);
        long expireTime = obj.optLong(StringDecoder.decode(""), -1L);

        return new TimedMaterial(
                base.width, base.height,
                showTime, expireTime,
                base.clickType, base.showType,
                base.content,
                base.clickTrackers, base.showTrackers,
                base.displayUrl
        );
    }
}
