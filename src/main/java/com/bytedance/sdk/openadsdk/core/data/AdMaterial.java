/*
 * Describes one creative's size, click and show types, content, display URL and two lists of
 * tracking items, with JSON conversion and a scoring helper. parseMaterial reads a JSONObject into
 * an instance and toJson writes the same keys back; TimedMaterial reuses both. The owner sets
 * logId and request afterwards, and both are passed into the tracking reports. reportClick fires
 * at most once per instance through an atomic flag, while reportShow reports on every call.
 * calcWeight scores a creative against a screen size and scales the score by getTypeWeight.
 */
package com.bytedance.sdk.openadsdk.core.data;

import com.bytedance.sdk.openadsdk.core.model.TrackingItem;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ClickType;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMaterial {
    public int width;
    public int height;
    public ClickType clickType;
    public ShowType showType;
    public String content;

    public List<TrackingItem> clickTrackers = new ArrayList<>();
    public List<TrackingItem> showTrackers = new ArrayList<>();
    public String displayUrl;
    public String logId;
    public AdModel request;
    public String eventTag;

    /**
     * compareAndSet lets only the first caller across threads flip this, so that report happens at
     * most once.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * The lists are stored as given, not copied, so later changes by the caller show through.
     */
    public AdMaterial(int width, int height, ClickType clickType, ShowType showType, String content, List<TrackingItem> clickTrackers, List<TrackingItem> showTrackers, String displayUrl) {
        this.width = width;
        this.height = height;
        this.clickType = clickType;
        this.showType = showType;
        this.content = content;
        this.clickTrackers = clickTrackers;
        this.showTrackers = showTrackers;
        this.displayUrl = displayUrl;
        this.eventTag = StringDecoder.decode("");
    }

    /**
     * Has no once-only guard. It uses logId, eventTag and request as they stand at call time.
     */
    public void reportShow(long timestamp) {
        TrackingItem.report(this.clickTrackers, null, timestamp, this.logId, new TrackingItem.ReportParams(this.eventTag, this.request));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Builds the URL from showType. One show type wraps content in a way chosen by clickType, one
     * returns content as is, and one puts width and height ahead of content. Any other combination
     * returns null. A null showType throws NullPointerException at the switch.
     */
    public String resolveUrl() {
        switch (showType) {
            case b:
                if (clickType == ClickType.b) {
                    return StringDecoder.decode("") + content + StringDecoder.decode("");
                } else if (clickType == ClickType.c_3) {
                    return StringDecoder.decode("") + content + StringDecoder.decode("");
                }
                break;
            case a:
                return content;
            case c_3:
                return StringDecoder.decode("") + width + StringDecoder.decode("") + height + StringDecoder.decode("") + content + StringDecoder.decode("");
        }
        return null;
    }

    /**
     * Content counts as a deep link only for this one show and click combination.
     */
    public String getDeepLink() {
        if (showType == ShowType.b && clickType == ClickType.b) {
            return content;
        }
        return null;
    }

    public String getContent() {
        return content;
    }

    // The weight drops as aspect ratio and width move away from the reference size
    public static float calcWeight(int screenWidth, int screenHeight, int adJpgWidth, int adJpgHeight, ShowType showType, ClickType clickType) {
        if (screenHeight == 0 || adJpgHeight == 0) return 0f;

        // Despite its name, deltaHeight is the aspect-ratio difference, and deltaWidth is the
        // width difference relative to the screen width.
        float deltaHeight = Math.abs((float) screenWidth / (float) screenHeight - (float) adJpgWidth / (float) adJpgHeight);
        float deltaWidth = Math.abs(((float) screenWidth - (float) adJpgWidth) / (float) screenWidth);
        float distance = deltaHeight + deltaWidth;
        float typeWeight = getTypeWeight(showType, clickType);

        // Example: a 1080x1920 screen and a 540x960 image have equal ratios, so deltaHeight is 0,
        // deltaWidth is 0.5 and distance is 0.5. A type weight of 1.2 then gives 1.2 / 1.5 = 0.8.
        // An exact size match returns the type weight unchanged.
        return typeWeight / (distance + 1f);
    }

    public void reportClick(long timestamp) {
        if (reported.compareAndSet(false, true)) {
            TrackingItem.reportBasic(this.showTrackers, null, timestamp, this.logId);
        }
    }

    /**
     * A null input returns null. A missing click or show type falls back to a default constant's
     * name. valueOf throws IllegalArgumentException for a name that matches no constant.
     */
    public static AdMaterial parseMaterial(JSONObject obj) {
        if (obj == null) return null;

        int width = obj.optInt(StringDecoder.decode(""));
        int height = obj.optInt(StringDecoder.decode(""));
        String clickTypeStr = obj.optString(StringDecoder.decode(""), ClickType.a.toString());
        String showTypeStr = obj.optString(StringDecoder.decode(""), ShowType.a.toString());
        String content = obj.optString(StringDecoder.decode(""));
        String displayUrl = obj.optString(StringDecoder.decode(""));
        JSONArray clickArr = obj.optJSONArray(StringDecoder.decode(""));
        JSONArray showArr = obj.optJSONArray(StringDecoder.decode(""));

        List<TrackingItem> clickList = new ArrayList<>();
        for (int i = 0; i < clickArr.length(); i++) {
            clickList.add(new TrackingItem.TrackingParser(clickArr.optString(i)).build());
        }

        List<TrackingItem> showList = new ArrayList<>();
        for (int i = 0; i < showArr.length(); i++) {
            showList.add(new TrackingItem.TrackingParser(showArr.optString(i)).build());
        }

        return new AdMaterial(width, height, ClickType.valueOf(clickTypeStr), ShowType.valueOf(showTypeStr), content, clickList, showList, displayUrl);
    }

    /**
     * Returns 1.2, 1 or 0.8 depending on the show type, and on the click type for one show type.
     * Unmatched combinations return 0, which makes calcWeight return 0 too.
     */
    public static float getTypeWeight(ShowType showType, ClickType clickType) {
        switch (showType) {
            case b:
                if (ClickType.c_3.equals(clickType)) return 1f;
                if (ClickType.b.equals(clickType)) return 0.8f;
                break;
            case a:
                return 1.2f;
            case c_3:
                return 1f;
        }
        return 0f;
    }

    /**
     * The enums are written with toString and read back with valueOf by parseMaterial.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decode(""), width);
        obj.put(StringDecoder.decode(""), height);
        obj.put(StringDecoder.decode(""), clickType.toString());
        obj.put(StringDecoder.decode(""), showType.toString());
        obj.put(StringDecoder.decode(""), content);
        obj.put(StringDecoder.decode(""), displayUrl);
        obj.put(StringDecoder.decode(""), TrackingItem.toJsonArray(clickTrackers));
        obj.put(StringDecoder.decode(""), TrackingItem.toJsonArray(showTrackers));
        return obj;
    }

    public void setRequest(AdModel request) {
        this.request = request;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }
}
