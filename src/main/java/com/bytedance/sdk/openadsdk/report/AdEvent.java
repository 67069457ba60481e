/*
 * Builds one ad analytics event as a JSON object and hands it to the reporting pipeline. Callers
 * fill an AdEvent.Builder and call send, which constructs the event (possibly drawing a sequence
 * number from the shared SdkInitializer.initCount counter), writes its data through an EventWriter
 * and passes the event to SdkInitializer.sendEvent. The full payload is produced lazily by toJson,
 * which merges the event's fields, the extras object and any EventCallback output into data. It
 * then normalizes one nested entry so it carries the request id and, when tracking is on, the
 * click, show and source counts. The built flag makes later toJson calls return the same object
 * without refilling.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache.json.JsonSource;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.eventcache.SdkInitializer;
import com.bytedance.sdk.openadsdk.stats.json.EventCallback;
import com.bytedance.sdk.openadsdk.stats.json.EventWriter;
import com.bytedance.sdk.openadsdk.stats.json.JsonChainWriter;
import com.bytedance.sdk.openadsdk.utils.IdGenerator;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import text.StringDecoder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEvent implements JsonSource {

    /**
     * Zero unless assignSequence accepts the event; otherwise the next value of the static
     * SdkInitializer.initCount counter, so accepted events are numbered in construction order.
     */
    public long sequence;

    /**
     * Values for which putSafe adds nothing; built from one decoded string, so the set has a
     * single entry.
     */
    public static final Set<String> skipKeys = new HashSet<>(Arrays.asList(StringDecoder.decode("")));
    /**
     * Key under which toJson stores requestId inside the nested extra object, unless that object
     * already has it.
     */
    public final String idKey = StringDecoder.decode("");
    public final String requestId;
    /**
     * The payload map; the Builder constructor puts at most the event tag here, and toJson fills
     * the rest on first use.
     */
    public final JSONObject data;
    /**
     * Set only after a toJson pass finishes without throwing; a pass that throws is retried on the
     * next call.
     */
    public final AtomicBoolean built = new AtomicBoolean(false);
    public EventCallback callback;
    public String sessionId;
    public String appId;
    public String adSlotId;
    public String adType;
    public String position;
    public String duration;
    public String endTime;
    public int orientation;
    public String referrer;
    public String eventTag;
    /**
     * Copied key by key into data at the end of fillJson, so its entries replace same-named values
     * written before them.
     */
    public JSONObject extras = new JSONObject();
    public int clickCount;
    public int showCount;
    public int sourceType;
    public boolean trackingEnabled;
    public long createTime;

    /**
     * Copies the builder's fields, falling back to a generated request id when none was set and to
     * a decoded default when adType is empty. The default keeps adType non-null, which isTrackable
     * needs because it calls adType.hashCode() directly. The constructor then stamps createTime
     * and tries to assign a sequence number.
     */
    public AdEvent(Builder builder) {
        if(TextUtils.isEmpty(Builder.getRequestId(builder))){
            this.requestId = IdGenerator.generate();
        }else{
            this.requestId = Builder.getRequestId(builder);
        }
        this.callback = Builder.getCallback(builder);
        this.sessionId = Builder.getSessionId(builder);
        this.appId = Builder.getAppId(builder);
        this.adSlotId = Builder.getAdSlotId(builder);
        this.adType = TextUtils.isEmpty(Builder.getAdType(builder)) ? StringDecoder.decode("") : Builder.getAdType(builder);
        this.position = Builder.getPosition(builder);
        this.duration = Builder.getDuration(builder);
        this.endTime = Builder.getEndTime(builder);
        this.referrer = Builder.getReferrer(builder);
        // getSourceType returns the builder's orientation field, the device orientation read in
        // the Builder constructor, not the AdModel source type.
        this.orientation = Builder.getSourceType(builder);
        this.eventTag = Builder.getEventTag(builder);
        // assignExtras stores the object back on the builder, so builder and event share one
        // extras instance; missing extras become a fresh empty object, which keeps extras non-null
        // for fillJson's key loop.
        this.extras = Builder.assignExtras(builder, Builder.getExtras(builder) != null ? Builder.getExtras(builder) : new JSONObject());
        this.data = new JSONObject();
        if (!TextUtils.isEmpty(Builder.getEventTag(builder))) {
            try {
                data.put(StringDecoder.decode(""), Builder.getEventTag(builder));
            } catch (JSONException e) {
                Logger.e(StringDecoder.decode(""), e.getMessage());
            }
        }
        // Counts are -1 when the Builder was created without an AdModel.
        this.clickCount = Builder.getClickCount(builder);
        this.showCount = Builder.getShowCount(builder);
        this.sourceType = builder.sourceType;
        this.trackingEnabled = Builder.isTrackingEnabled(builder);
        this.createTime = System.currentTimeMillis();
        // Must run last, after extras, duration, adType and sessionId are set, because
        // assignSequence reads all of them.
        assignSequence();
    }

    /**
     * Wraps an existing payload as is: no builder fields are copied, createTime and sequence stay
     * 0 and no sequence number is drawn; RawAdEvent uses this path.
     */
    public AdEvent(String requestId, JSONObject data) {
        this.requestId = requestId;
        this.data = data;
    }

    // Only events that pass these checks receive a sequence number.
    private void assignSequence() {
        // With no extras, the event's own duration, adType and sessionId must pass isTrackable.
        if (this.extras == null) {
            if (!isTrackable(duration, adType, sessionId)) return;
        } else {
            // optString returns an empty string for missing keys, so absent extras entries count
            // as empty in the checks below.
            String value = this.extras.optString(StringDecoder.decode(""));
            String extraType = this.extras.optString(StringDecoder.decode(""));
            String extraSessionId = this.extras.optString(StringDecoder.decode(""));

            // Trackable by its own fields, the event is still rejected when the extras value
            // equals a decoded constant or when extras names a type that isKnownType rejects.
            if (isTrackable(duration, adType, sessionId)) {
                if (!TextUtils.isEmpty(value) && TextUtils.equals(value, StringDecoder.decode(""))) return;
                if (!TextUtils.isEmpty(extraType) && !isKnownType(extraType)) return;
            } else {
                // Not trackable by its own fields, the event needs a usable value from extras or
                // from duration, a known type from adType or extras, and a session id from the
                // field or from extras; any missing piece returns without a sequence number.
                if ((!TextUtils.isEmpty(value) && !TextUtils.equals(value, StringDecoder.decode("")))
                        || (!TextUtils.isEmpty(duration) && !TextUtils.equals(duration, StringDecoder.decode("")))) {
                    if ((!TextUtils.isEmpty(adType) && isKnownType(adType)) || (!TextUtils.isEmpty(extraType) && isKnownType(extraType))) {
                        // Either session id source is enough; the empty branches fall through to
                        // the counter.
                        if (!TextUtils.isEmpty(sessionId)) {
                        } else if (!TextUtils.isEmpty(extraSessionId)) {
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
        // incrementAndGet gives each accepted event a distinct, increasing value even when events
        // are built on several threads.
        sequence = SdkInitializer.initCount.incrementAndGet();
    }

    /**
     * Requires a non-empty duration that differs from a decoded sentinel, a non-empty third
     * argument (the session id at both call sites) and an adType matching one of four decoded
     * names.
     */
    private boolean isTrackable(String duration, String adType, String kind) {
        if (TextUtils.isEmpty(duration) || TextUtils.equals(duration, StringDecoder.decode(""))) return false;
        if (TextUtils.isEmpty(kind)) return false;

        // The hash only narrows the candidates; each case still compares the full string.
        switch (adType.hashCode()) {
            case 111399750:
                return adType.equals(StringDecoder.decode(""));
            case 278118976:
                return adType.equals(StringDecoder.decode(""));
            case 278118978:
                return adType.equals(StringDecoder.decode(""));
            case 1844205361:
                return adType.equals(StringDecoder.decode(""));
            default:
                return false;
        }
    }

    /**
     * Uses the same four hash cases as isTrackable but skips the duration and session checks; both
     * callers pass only non-empty strings.
     */
    private boolean isKnownType(String type) {
        // The hash only narrows the candidates; each case still compares the full string.
        switch (type.hashCode()) {
            case 111399750:
                return type.equals(StringDecoder.decode(""));
            case 278118976:
                return type.equals(StringDecoder.decode(""));
            case 278118978:
                return type.equals(StringDecoder.decode(""));
            case 1844205361:
                return type.equals(StringDecoder.decode(""));
            default:
                return false;
        }
    }

    /**
     * Writes the event's fields into data. putOpt skips null values, so builder fields that were
     * never set leave no key.
     */
    private void fillJson() throws JSONException {
        data.putOpt(StringDecoder.decode(""), eventTag);
        data.putOpt(StringDecoder.decode(""), appId);
        data.putOpt(StringDecoder.decode(""), adSlotId);
        data.putOpt(StringDecoder.decode(""), adType);
        // A non-numeric duration is stored as 0 instead of being dropped; for example "1500" gives
        // 1500 and "12s" gives 0.
        if (!TextUtils.isEmpty(duration)) {
            try {
                data.putOpt(StringDecoder.decode(""), Long.parseLong(duration));
            } catch (NumberFormatException e) {
                data.putOpt(StringDecoder.decode(""), 0L);
            }
        }
        // An unparsable endTime is left out entirely.
        if (!TextUtils.isEmpty(endTime)) {
            try {
                data.putOpt(StringDecoder.decode(""), Long.parseLong(endTime));
            } catch (Exception e) {
                // ignore
            }
        }

        if (!TextUtils.isEmpty(sessionId)) {
            data.putOpt(StringDecoder.decode(""), sessionId);
        }
        // position is stored as an int only when it parses; for example "3" gives 3 and "top" adds
        // nothing.
        if (!TextUtils.isEmpty(position)) {
            try {
                data.putOpt(StringDecoder.decode(""), Integer.parseInt(position));
            } catch (NumberFormatException e) {
                // ignore
            }
        }

        putSafe(data, adSlotId);
        try {
            data.putOpt(StringDecoder.decode(""), orientation);
        } catch (Exception e) {
            // ignore
        }
        // Extras come last, so an extras key that matches a key written above replaces that value.
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = extras.opt(key);
            data.putOpt(key, value);
        }
    }

    /**
     * Ignores header and returns the same lazily built object as toJson.
     */
    @Override
    public JSONObject getJson(String header) {
        return toJson();
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Fills data once, lets the callback add fields, then normalizes the nested extra entry stored
     * under a decoded key. Later calls return the cached data. If anything throws, the error is
     * logged, built stays false and the partly filled data is returned.
     */
    public JSONObject toJson() {
        if (built.get()) {
            return data;
        }
        try {
            fillJson();
            // The callback runs after fillJson, so it can overwrite those fields. It runs before
            // normalization, so any extra entry it adds is normalized too.
            if (callback != null) {
                callback.fillEvent(data);
            }
            if (data.has(StringDecoder.decode(""))) {
                Object extra = data.opt(StringDecoder.decode(""));
                // Values that are neither a JSONObject nor a String are left as they are.
                if (extra != null) {
                    try {
                        // In both branches the entry ends up replaced by its JSON string form.
                        if (extra instanceof JSONObject) {
                            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""));
                            JSONObject extraJson = (JSONObject) extra;
                            // Existing values win: the request id and the counts are added only
                            // where the key is missing.
                            if (!extraJson.has(idKey)) {
                                extraJson.put(idKey, requestId);
                            }
                            if (trackingEnabled) {
                                if (!extraJson.has(StringDecoder.decode(""))) extraJson.put(StringDecoder.decode(""), clickCount);
                                if (!extraJson.has(StringDecoder.decode(""))) extraJson.put(StringDecoder.decode(""), showCount);
                                if (!extraJson.has(StringDecoder.decode(""))) extraJson.put(StringDecoder.decode(""), sourceType);
                            }
                            data.put(StringDecoder.decode(""), extraJson.toString());
                        } else if (extra instanceof String) {
                            // Text that is not valid JSON throws here; the catch logs it, the
                            // entry keeps its original text, and built is still set afterwards.
                            JSONObject extraJson = new JSONObject((String) extra);
                            if (!extraJson.has(idKey)) {
                                extraJson.put(idKey, requestId);
                            }
                            if (trackingEnabled) {
                                if (!extraJson.has(StringDecoder.decode(""))) extraJson.put(StringDecoder.decode(""), clickCount);
                                if (!extraJson.has(StringDecoder.decode(""))) extraJson.put(StringDecoder.decode(""), showCount);
                                if (!extraJson.has(StringDecoder.decode(""))) extraJson.put(StringDecoder.decode(""), sourceType);
                            }
                            data.put(StringDecoder.decode(""), extraJson.toString());
                        }
                    } catch (JSONException e) {
                        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
                    }
                }
            } else {
                // With no entry present, a new one is created holding the request id and, when
                // tracking is enabled, the three counts. For example, a Builder made without an
                // AdModel has tracking off, so only the request id is stored.
                JSONObject newExtra = new JSONObject();
                try {
                    newExtra.put(idKey, requestId);
                    if (trackingEnabled) {
                        newExtra.put(StringDecoder.decode(""), clickCount);
                        newExtra.put(StringDecoder.decode(""), showCount);
                        newExtra.put(StringDecoder.decode(""), sourceType);
                    }
                    data.put(StringDecoder.decode(""), newExtra.toString());
                } catch (JSONException e) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
                }
            }
            built.set(true);
        } catch (Throwable e) {
            Logger.c(StringDecoder.decode(""), e);
        }
        return data;
    }

    /**
     * Returns true if the id read from the event data, or else the slot id, is in the blacklist.
     */
    public boolean isInBlacklist() {
        // data is null only when the two-argument constructor was given a null payload.
        if (data == null) {
            return false;
        }
        // A null blacklist blocks nothing.
        Set<String> blacklist = AdSdkManager.getSettings().getBlacklist();
        if (blacklist == null) {
            return false;
        }
        // The id read from data takes priority; adSlotId is checked only when that value is
        // missing or empty.
        String idValue = data.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(idValue)) {
            if (TextUtils.isEmpty(adSlotId)) {
                return false;
            }
            return blacklist.contains(adSlotId);
        }

        return blacklist.contains(idValue);
    }

    @Override
    public long getSequence() {
        return this.sequence;
    }

    /**
     * Returns a copy of the built payload with one decoded key removed: from a nested object when
     * isFeed is true, from the top level otherwise. The copy is made by serializing and reparsing,
     * so the cached data stays unchanged; if reparsing fails, the uncopied data itself is
     * returned.
     */
    public JSONObject toSafeJson(boolean isFeed) {
        JSONObject json = toJson();
        JSONObject finalObj;
        try {
            if (isFeed) {
                JSONObject result = new JSONObject(json.toString());
                // If that key holds a string or is missing, optJSONObject gives null and nothing
                // is removed.
                JSONObject inner = result.optJSONObject(StringDecoder.decode(""));
                if (inner != null) {
                    inner.remove(StringDecoder.decode(""));
                }
                finalObj = result;
                return finalObj;
            } else {
                finalObj = new JSONObject(json.toString());
                finalObj.remove(StringDecoder.decode(""));
                return finalObj;
            }
        } catch (JSONException e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
            return json;
        }
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Adds one fixed decoded pair to obj unless adSlotId, or obj's current value at a decoded key,
     * is in skipKeys. obj.get throws when that key is absent, so in that case the catch logs the
     * error and nothing is added.
     */
    public static void putSafe(JSONObject obj, String adSlotId) {
        try {
            if (!skipKeys.contains(adSlotId)) {
                if (!skipKeys.contains(obj.get(StringDecoder.decode("")))) {
                    obj.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        } catch (Throwable e) {
            Logger.d(StringDecoder.decode(""), e);
        }
    }

    /**
     * Builder class to construct {@link AdEvent} instances.
     */
    public static final class Builder {
        /**
         * Passed to the EventWriter in send; this is separate from the event's createTime.
         */
        public final long timestamp;
        public final int orientation;
        public String requestId;
        public EventCallback callback;
        public String sessionId;
        public String appId;
        public String adSlotId;
        public String adType;
        public String position;
        public String duration;
        public String referrer;
        public String eventTag;
        public String endTime;
        /**
         * -1 marks counts that were not taken from an AdModel.
         */
        public int clickCount = -1;
        public int showCount = -1;
        public int sourceType = -1;
        public JSONObject extras;
        public EventWriter listener;
        public boolean trackingEnabled;

        /**
         * With a null AdModel, tracking stays off and the three counts stay -1.
         */
        public Builder(long timestamp, AdModel adModel) {
            if (adModel != null) {
                this.trackingEnabled = AdModelUtils.isTrackingEnabled(adModel);
                this.clickCount = adModel.getClickCount();
                this.showCount = adModel.getShowCount();
                this.sourceType = adModel.getSourceType();
            }
            this.timestamp = timestamp;
            this.orientation = DeviceUtils.getOrientation(AdSdkManager.getContext());
        }

        public static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        public static EventCallback getCallback(Builder builder) {
            return builder.callback;
        }

        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static String getAdSlotId(Builder builder) {
            return builder.adSlotId;
        }

        public static String getAdType(Builder builder) {
            return builder.adType;
        }

        public static String getPosition(Builder builder) {
            return builder.position;
        }

        public static String getDuration(Builder builder) {
            return builder.duration;
        }

        public static String getEndTime(Builder builder) {
            return builder.endTime;
        }

        public static String getReferrer(Builder builder) {
            return builder.referrer;
        }

        public static int getSourceType(Builder builder) {
            return builder.orientation;
        }

        public static String getEventTag(Builder builder) {
            return builder.eventTag;
        }

        public static JSONObject getExtras(Builder builder) {
            return builder.extras;
        }

        public static int getClickCount(Builder builder) {
            return builder.clickCount;
        }

        public static int getShowCount(Builder builder) {
            return builder.showCount;
        }

        public static boolean isTrackingEnabled(Builder builder) {
            return builder.trackingEnabled;
        }

        /**
         * Stores the given object on the builder and returns it, so the AdEvent and the builder
         * hold the same instance.
         */
        public static JSONObject assignExtras(Builder builder, JSONObject extras) {
            builder.extras = extras;
            return extras;
        }


        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAdSlotId(String adSlotId) {
            this.adSlotId = adSlotId;
            return this;
        }

        public Builder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Builder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder setEventTag(String eventTag) {
            this.eventTag = eventTag;
            return this;
        }

        /**
         * A null argument keeps any extras set earlier instead of clearing them.
         */
        public Builder setExtras(JSONObject extras) {
            if (extras == null) {
                return this;
            }
            this.extras = extras;
            return this;
        }

        /**
         * The callback must be stored before the event is constructed, because the AdEvent
         * constructor copies it from the builder.
         */
        public void send(EventCallback callback) {

            this.callback = callback;
            final AdEvent event = new AdEvent(this);
            long time = this.timestamp;

            try {
                if (this.listener != null) {
                    // At this point event.data holds only what the constructor put there, at most
                    // the event tag; the full payload is produced later by toJson.
                    this.listener.write(event.data, time);
                } else {
                    new JsonChainWriter().write(event.data, time);
                }
            } catch (Throwable e) {
                // A failed write is only logged; the event is still dispatched below.
                Logger.c(StringDecoder.decode(""), e);
            }

            // With multi-process support on, dispatch runs asynchronously on a PriorityRunnable;
            // otherwise it runs on the calling thread.
            if (MultiProcessUtils.isMultiProcessEnabled()) {
                ThreadUtils.runAsync(new PriorityRunnable(StringDecoder.decode("")) {
                    @Override
                    public void run() {
                        SdkInitializer.sendEvent(event);
                    }
                });
            } else {
                SdkInitializer.sendEvent(event);
            }
        }
    }
}
