/*
 * Builds ad event log records from an AdModel plus event-specific JSON and hands them to
 * AdEvent.Builder. Most public methods assemble a small JSONObject, often nesting a second object
 * as a string under one key, then funnel into sendLogEvent, which adds session id and show
 * duration on the event thread and builds the event. Work that must not block the caller is
 * wrapped in a PriorityRunnable and routed by postTask: from the main thread it hops through the
 * TaskExecutor handler, on the event thread it runs inline, and from any other thread it is queued
 * on the event thread. Timestamps are usually captured before posting so they reflect call time.
 * Some paths also trigger AdShowHelper callbacks, tracking-URL prefetch and replay of a pending ad
 * held in PendingAdCache.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.bykv.vk.openvk.preload.falconx.loader.ILoader;
import com.bytedance.JProtect;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.TaskExecutor;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdShowHelper;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.frequency.EventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdEventExtra;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.TrackingItem;
import com.bytedance.sdk.openadsdk.core.security.AntiFraudUtils;
import com.bytedance.sdk.openadsdk.eventcache.SdkInitializer;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.net.GeckoManager;
import com.bytedance.sdk.openadsdk.stats.json.EventCallback;
import com.bytedance.sdk.openadsdk.tracking.TrackingUrlUtils;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.PendingAdCache;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.utils.TimeProvider;

import text.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
* AdEventLogger 事件上报工具类
*/
public class AdEventLogger {

    /**
     * Thin alias of sendLogEvent with the same argument order; callers pass a wall-clock timestamp
     * as the first argument, not an elapsed span, and the work is posted rather than run on the
     * calling thread.
     */
    public static void reportEvent(long duration, AdModel adModel, String tag, String label, JSONObject adEventExtra) {
        sendLogEvent(duration, adModel, tag, label, adEventExtra);
    }

    /**
     * Reports a measured duration, but only after the event thread builds the payload, and only
     * for values inside the accepted window.
     */
    public static void reportDuration(final AdModel adModel, final String tag, final long duration) {
        if (adModel == null) {
            return;
        }
        // The null check above runs on the caller thread, so a null model never reaches the queue.
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                JSONObject extra = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                try {
                    extra.put(StringDecoder.decode(""), duration);
                    // The inner object is stored as its string form, not as a nested JSONObject;
                    // the same nesting pattern recurs throughout this class.
                    jsonObject.put(StringDecoder.decode(""), extra.toString());
                } catch (Throwable e) {
                }
                // Bounds are exclusive: 0 and 200000 are dropped, 1 and 199999 are sent;
                // out-of-range values silently produce no event.
                if (duration > 0 && duration < 200000) {
                    reportEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), jsonObject);
                }
            }
        });
    }

    /**
     * Sends the current time, plus a playable flag for one specific tag, synchronously building
     * the payload before handing it to sendLogEvent.
     */
    public static void reportWithFlag(AdModel adModel, String tag) {
        if (adModel == null) {
            return;
        }
        JSONObject jb = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), System.currentTimeMillis());
            // tag must be non-null; a null tag throws here, the catch swallows it, and jb stays
            // empty because its put is skipped, yet the event is still sent.
            if (tag.equals(StringDecoder.decode(""))) {
            jsonObject.put(StringDecoder.decode(""), adModel.isPlayable() ? 1 : 0);
            }
            jb.put(StringDecoder.decode(""), jsonObject.toString());
        } catch (Exception e) {
        }

        sendLogEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), jb);
    }

    @WorkerThread
    public static void warmUp() {
        try {
            Class.forName(AdEventLogger.class.getName());
        } catch (ClassNotFoundException ignored) {
        }
    }

    public static void reportNativeAdType(final AdModel adModel, final String tag) {
        // Unlike most methods here, the model null check happens inside the task, so the runnable
        // is queued even for a null model.
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                JSONObject jb = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                // If the native info accessor throws, the Throwable is logged and the event is
                // still sent with whatever keys were added before the failure.
                try {
                    jb.put(StringDecoder.decode(""), adModel.getNativeAdInfo().getNativeAdType());
                    jb.put(StringDecoder.decode(""), adModel.getCreativeType());
                    jsonObject.put(StringDecoder.decode(""), jb.toString());
                } catch (Throwable e) {
                    Logger.d(e.toString());
                }
                reportEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), jsonObject);

            }
        });
    }

    /**
     * Builds a nested object with two fixed values and the given integer, then goes through
     * reportRaw so a null extra can never reach sendLogEvent.
     */
    public static void reportIntValue(AdModel adModel, String tag, int i) {
        if (adModel == null) {
            return;
        }
        JSONObject jb = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.putOpt(StringDecoder.decode(""), 0);
            jsonObject.putOpt(StringDecoder.decode(""), i);
            jb.putOpt(StringDecoder.decode(""), jsonObject.toString());
        } catch (Exception e) {
        }
        reportRaw(adModel, tag, StringDecoder.decode(""), jb);
    }

    /**
     * Wraps the caller's extra as a string under one key; a null extra yields an empty outer
     * object rather than skipping the event.
     */
    public static void reportWithExtra(AdModel adModel, String tag, String adEvent, JSONObject adEventExtra) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        if (adEventExtra != null) {
            try {
                extra.put(StringDecoder.decode(""), adEventExtra.toString());
            } catch (Exception e) {
            }
        }

        sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, extra);
    }

    @JProtect
    public static void sendLogEvent(final long duration, final AdModel adModel, final String tag,
                                    final String adEvent, final JSONObject adEventExtra) {
        if (adModel == null) {
            return;
        }

        // The payload object is mutated later on the event thread, so callers must not reuse or
        // change adEventExtra after this call returns.
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                try {
                    if (adEventExtra != null) {
                        // putOpt skips null values, so a model without a session id or show
                        // duration simply leaves those keys out instead of failing.
                        adEventExtra.putOpt(StringDecoder.decode(""), adModel.getSessionId());
                        adEventExtra.putOpt(StringDecoder.decode(""), adModel.getShowDuration());
                    } else {
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } catch (Exception e) {
                }
                // Building happens outside the try, so a failure while adding session fields never
                // blocks the event; the chain ends with getRequestId(null), the same terminal call
                // used by the other posted paths.
                new AdEvent.Builder(duration, adModel)
                        .setAppId(tag)
                        .setAdSlotId(adEvent)
                        .setDuration(adModel.getDurationStr())
                        .setEventTag(adModel.getEventTag())
                        .setExtras(adEventExtra)
                        .setReferrer(adModel.getReferrer())
                        .getRequestId(null);
            }
        });
    }

    /**
     * Puts one string inside a nested object; putOpt ignores a null string, giving an inner object
     * of "{}" instead of an error.
     */
    public static void reportWithString(AdModel adModel, String tag, String string) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecoder.decode(""), string);
            extra.putOpt(StringDecoder.decode(""), jsonObject.toString());
        } catch (Exception ignored) {
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), extra);
    }

    /**
     * Stores the long directly on the outer extra, with no nesting, unlike the wrapped variants
     * above.
     */
    public static void reportLong(AdModel adModel, String tag, long duration) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), duration);
        } catch (Exception e) {
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), extra);
    }

    /**
     * Combines slot id and request info; if getSlotModel returns null the exception is logged and
     * an extra without the nested string is still sent through reportRaw.
     */
    public static void reportSlotInfo(AdModel adModel, String tag) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecoder.decode(""), adModel.getSlotModel().getSlotId());
            jsonObject.putOpt(StringDecoder.decode(""), adModel.getRequestInfo());
            extra.putOpt(StringDecoder.decode(""), jsonObject.toString());
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        reportRaw(adModel, tag, StringDecoder.decode(""), extra);
    }

    @JProtect
    public static void reportRaw(AdModel adModel, String tag, String label, JSONObject extra) {
        if (adModel == null) {
            return;
        }
        if (extra == null) {
            extra = new JSONObject();
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, label, extra);
    }

    @JProtect
    public static void reportByType(final AdModel adModel, final String adEvent, final TimeProvider timeProvider) {
        if (adModel == null) {
            return;
        }

        // Both the wall-clock time and the elapsed value are captured before posting, so queue
        // delay does not inflate either of them.
        final long duration = System.currentTimeMillis();
        final long millis = timeProvider.getElapsedMillis();

        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                // The settings gate is checked at run time, so disabling reporting also drops
                // events that were already queued.
                if (!AdSdkManager.getSettings().isReportEnabled()) {
                    return;
                }
                String label = "";
                JSONObject adEventExtra = new JSONObject();
                try {
                    // The elapsed value is the only payload; label stays "" when adEvent matches
                    // none of the compared names, and the event is still reported.
                    adEventExtra.put(StringDecoder.decode(""), millis);
                } catch (Throwable e) {
                    Logger.e(StringDecoder.decode(""), e.getMessage());
                }
                // 按事件类型选取上报标签，未匹配时为空串
                if (adEvent.equals(StringDecoder.decode(""))) {
                    label = StringDecoder.decode("");
                } else if (adEvent.equals(StringDecoder.decode(""))) {
                    label = StringDecoder.decode("");
                } else if (adEvent.equals(StringDecoder.decode(""))) {
                    label = StringDecoder.decode("");
                } else if (adEvent.equals(StringDecoder.decode(""))) {
                    label = StringDecoder.decode("");
                } else if (adEvent.equals(StringDecoder.decode(""))) {
                    label = StringDecoder.decode("");
                }
                // adEvent doubles as the tag argument here, so the event name becomes the
                // builder's app id while the chosen label fills the ad slot id.
                reportEvent(duration, adModel, adEvent, label, adEventExtra);
            }
        });
    }


    /**
     * Stricter than reportWithExtra: a null extra drops the event entirely rather than sending an
     * empty payload.
     */
    public static void reportWithDuration(AdModel adModel, String tag, String adEvent, JSONObject adEventExtra, long duration) {
        if (adModel == null || adEventExtra == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            // The caller's object is copied as a string, so later changes to it do not affect this
            // event; duration sits beside it on the outer object.
            extra.put(StringDecoder.decode(""), adEventExtra.toString());
            extra.put(StringDecoder.decode(""), duration);
        } catch (Throwable e) {
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, extra);
    }

    /**
     * Same slot and request payload as reportSlotInfo, with the long added on the outer object; an
     * exception while nesting still leaves duration unset because the put comes after the failing
     * step.
     */
    public static void reportSlotLong(AdModel adModel, String tag, long duration) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecoder.decode(""), adModel.getSlotModel().getSlotId());
            jsonObject.putOpt(StringDecoder.decode(""), adModel.getRequestInfo());
            extra.putOpt(StringDecoder.decode(""), jsonObject.toString());
            extra.put(StringDecoder.decode(""), duration);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        reportRaw(adModel, tag, StringDecoder.decode(""), extra);
    }

    /**
     * Forwards with a timer value of -1, which reportWithPayload treats as absent and omits from
     * the payload.
     */
    public static void reportWithData(AdModel adModel, String tag, JSONObject data) {
        if (adModel == null) {
            return;
        }
        reportWithPayload(adModel, tag, -1, data);
    }

    public static void reportSdkInit() {
        // Runs on the fixed thread pool rather than through postTask, and reports through
        // LogReporter with an empty JSON object, not through AdEvent.
        ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                try {
                    final JSONObject jsonObject = new JSONObject();
                    LogReporter.getInstance().reportJson(StringDecoder.decode(""), jsonObject);
                } catch (Throwable e) {
                    Logger.e(StringDecoder.decode(""), e.getMessage());
                }
            }
        });
    }

    /**
     * Adds the error code into the caller's object, mutating it, then wraps it with
     * reportWithExtra, which does the model null check.
     */
    public static void reportWithCode(AdModel adModel, String adEvent, int errorCode, JSONObject extra) {
        if (extra == null) {
            extra = new JSONObject();
        }
        try {
            // A null extra is replaced first, so this put always has a target.
            extra.put(StringDecoder.decode(""), errorCode);
        } catch (JSONException ignored) {
        }
        reportWithExtra(adModel, adEvent, StringDecoder.decode(""), extra);
    }

    /**
     * Nests slot id, request info, error code and message; the message is put with put, and a null
     * msg removes that key rather than storing null.
     */
    public static void reportWithParams(AdModel adModel, String tag, long duration, int errorCode, String msg) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecoder.decode(""), adModel.getSlotModel().getSlotId());
            jsonObject.putOpt(StringDecoder.decode(""), adModel.getRequestInfo());
            jsonObject.put(StringDecoder.decode(""), errorCode);
            jsonObject.put(StringDecoder.decode(""), msg);
            extra.putOpt(StringDecoder.decode(""), jsonObject.toString());
            extra.put(StringDecoder.decode(""), duration);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        reportRaw(adModel, tag, StringDecoder.decode(""), extra);
    }

    /**
     * status is optional: any negative value, such as -1, leaves it out of the nested object.
     */
    public static void reportRequest(AdModel adModel, String tag, long duration, int status, int errorCode) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.putOpt(StringDecoder.decode(""), 0);
            jsonObject.putOpt(StringDecoder.decode(""), adModel.getCreativeType());
            jsonObject.put(StringDecoder.decode(""), errorCode);
            if (status >= 0) {
                jsonObject.putOpt(StringDecoder.decode(""), status);
            }
            extra.putOpt(StringDecoder.decode(""), jsonObject.toString());
            // Caps the duration at 600000: 750000 is sent as 600000, 42000 passes unchanged, and a
            // negative value passes as is.
            extra.put(StringDecoder.decode(""), Math.min(duration, 600000));
        } catch (Exception ignored) {
        }
        reportRaw(adModel, tag, StringDecoder.decode(""), extra);
    }

    /**
     * No model check here; sendLogEvent returns early on a null model.
     */
    public static void reportMap(String adEvent, AdModel adModel, String tag, Map<String, Object> extra) {
        JSONObject data = new JSONObject();
        if (extra != null) {
            try {
                JSONObject extraInfo = new JSONObject();
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    // If any entry fails JSONObject.put, for example a NaN double, the loop aborts
                    // and data stays empty because the wrapping put is never reached.
                    extraInfo.put(entry.getKey(), entry.getValue());
                }
                data.put(StringDecoder.decode(""), extraInfo.toString());
            } catch (Exception ignored) {
            }
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, data);

    }

    /**
     * Runs synchronously on the caller's thread, with no postTask, and ends with send(listener)
     * instead of getRequestId; session id goes through the builder rather than into the extras.
     */
    public static void reportWithCallback(long duration, AdModel adModel, String tag,
                                          String adEvent, JSONObject adEventExtra, PlayProgressTracker progressTracker, EventCallback listener) {
        if (adModel == null) {
            return;
        }
        new AdEvent.Builder(duration, adModel).setDuration(adModel.getDurationStr())
                .setReferrer(adModel.getReferrer())
                .setSessionId(adModel.getSessionId())
                .setEventTag(adModel.getEventTag())
                .setAppId(tag)
                .setAdSlotId(adEvent)
                .setExtras(adEventExtra)
                .send(listener);
    }

    @JProtect
    public static void reportAdDisplay(final AdModel adModel, final String tag,
                                       final JSONObject extraMap) {
        if (adModel == null) {
            return;
        }

        final long duration = System.currentTimeMillis();
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                JSONObject adEventExtra = null;
                try {
                    // The show callback runs before any payload is built; if it throws,
                    // adEventExtra is still null and the event is sent without extras.
                    AdShowHelper.onAdShown(adModel);
                    adEventExtra = new JSONObject();
                    if (extraMap != null) {
                        // A non-null extraMap belongs to the caller and is mutated here with
                        // creative type, source type and template value before being stringified.
                        extraMap.put(StringDecoder.decode(""), adModel.getCreativeType());
                        extraMap.put(StringDecoder.decode(""), adModel.getSourceType());
                        extraMap.put(StringDecoder.decode(""), AdSdkManager.getSettings().getTemplateValue(String.valueOf(adModel.getTemplateId())));
                        adEventExtra.put(StringDecoder.decode(""), extraMap.toString());
                    } else {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decode(""), adModel.getCreativeType());
                        object.put(StringDecoder.decode(""), adModel.getSourceType());
                        object.put(StringDecoder.decode(""), AdSdkManager.getSettings().getTemplateValue(String.valueOf(adModel.getTemplateId())));
                        adEventExtra.put(StringDecoder.decode(""), object.toString());
                    }
                    adEventExtra.putOpt(StringDecoder.decode(""), adModel.getSessionId());
                    // Age is computed in whole seconds: the millisecond clock is integer-divided
                    // by 1000 before subtracting the creation time, so a creation time 23 s ago
                    // gives 23.0, and a non-positive result is clamped to 0.
                    double diff = System.currentTimeMillis() / 1000 - adModel.getCreateTime();
                    adEventExtra.putOpt(StringDecoder.decode(""), diff > 0 ? Double.valueOf(diff).floatValue() : 0);
                    adEventExtra.putOpt(StringDecoder.decode(""), adModel.getShowDuration());

                    String markUp = adModel.getPrice();
                    if (!TextUtils.isEmpty(markUp) && !TextUtils.isEmpty(markUp)) {
                        try {
                            // Scales the price string by 100000 and rounds: "0.25" gives 25000 and
                            // "1.5" gives 150000; a string that cannot be parsed stores 0.
                            float fPrice = Float.parseFloat(markUp) * 100000;
                            int iPrice = Math.round(fPrice);
                            adEventExtra.put(StringDecoder.decode(""), iPrice);
                        } catch (Throwable e) {
                            adEventExtra.put(StringDecoder.decode(""), 0);
                            Logger.e(StringDecoder.decode(""), e.getMessage());
                        }
                    }
                    if (adModel.getExtraMap() != null) {
                        try {
                            Object bidAdType = adModel.getExtraMap().get(StringDecoder.decode(""));
                            // Only a bid type whose string parses to the integer 2 enables the
                            // ecpm entry; a parse failure is logged and skipped without affecting
                            // the rest of the payload.
                            if (bidAdType != null && Integer.parseInt(bidAdType.toString()) == 2) {
                                Object ecpm = adModel.getExtraMap().get(StringDecoder.decode(""));
                                if (ecpm != null) {
                                    // ecpm uses the same 100000 scale but in double precision and
                                    // rounds to a long, so "3.2" gives 320000.
                                    double fPrice = Double.parseDouble(ecpm.toString()) * 100000;
                                    long iPrice = Math.round(fPrice);
                                    adEventExtra.put(StringDecoder.decode(""), iPrice);
                                }
                            }
                        } catch (Throwable e) {
                            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        }
                    }

                    // The record is saved inside the outer try, so any earlier exception in this
                    // block also skips saving.
                    AdRecordStore.saveRecord(adModel, tag);

                } catch (Exception e) {
                }

                new AdEvent.Builder(duration, adModel)
                        .setAppId(tag)
                        .setAdSlotId(StringDecoder.decode(""))
                        .setDuration(adModel.getDurationStr())
                        .setEventTag(adModel.getEventTag())
                        .setExtras(adEventExtra)
                        .setReferrer(adModel.getReferrer())
                        .getRequestId(null);

                // Tracking is only fired for ads that were not preloaded: interactive ads report
                // their tracking URLs directly, and others go through reportAdCache.
                if (!adModel.isPreloaded()) {
                    if (adModel.isInteractive()) {
                        TrackingItem.report(adModel.getTrackingUrls(),
                                new TrackingItem.ReportParams(StringDecoder.decode(""), adModel));
                    } else {
                        reportAdCache(adModel);
                    }
                }
                // Runs for every display, whether or not tracking fired.
                AntiFraudUtils.reportStatus();
            }
        });
    }

    /**
     * Prefetches the model's processed tracking URLs, but only when a non-empty device id is
     * available; model must be non-null.
     */
    public static void reportAdCache(AdModel model) {
        String deviceId = DeviceIdHelper.getDeviceId(AdSdkManager.getContext());
        if (!TextUtils.isEmpty(deviceId)) {
            SdkInitializer.prefetchUrls(TrackingUrlUtils.processUrls(model.getTrackingUrls(), true));
        }
    }

    @JProtect
    public static void reportWithListener(final String pcid, final AdModel adModel, final String tag, final PlayProgressTracker progressTracker) {
        if (adModel == null || progressTracker == null || !progressTracker.isStarted()) {
            return;
        }

        final long duration = System.currentTimeMillis();
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), pcid);
                    // toJson is called twice, and the object that receives the playable flag is
                    // the one from the second call.
                    if (progressTracker != null && progressTracker.toJson() != null) {
                        JSONObject extra = progressTracker.toJson();
                        if (tag.equals(StringDecoder.decode(""))) {
                        extra.put(StringDecoder.decode(""), adModel.isPlayable() ? 1 : 0);
                        }
                        jsonObject.put(StringDecoder.decode(""), extra.toString());
                    }
                } catch (Throwable e) {
                }
                reportEvent(duration, adModel, tag, StringDecoder.decode(""), jsonObject);

            }
        });
    }

    /**
     * The elapsed value is captured now, but timeProvider.offset is read later on the event
     * thread, so the two may come from different moments.
     */
    public static void reportWithTimer(AdModel adModel, String tag, final TimeProvider timeProvider) {
        if (adModel == null) {
            return;
        }
        final long millis = timeProvider.getElapsedMillis();
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                JSONObject jb = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                try {
                    jb.put(StringDecoder.decode(""), millis);
                    jb.put(StringDecoder.decode(""), timeProvider.offset);
                    // A null tag throws here, inside the try, and leaves jb without the nested
                    // string; the event is still sent.
                    if (tag.equals(StringDecoder.decode(""))) {
                    jb.put(StringDecoder.decode(""), adModel.isPlayable() ? 1 : 0);
                    }
                    jsonObject.put(StringDecoder.decode(""), jb.toString());
                } catch (Throwable e) {
                }
                reportEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), jsonObject);

            }
        });
    }

    /**
     * The model null check runs inside the task; the four booleans and the code go into one nested
     * object.
     */
    public static void reportFlagsWithCode(final AdModel adModel, final String tag, final boolean ret, final boolean retry,
                                           final boolean debug, final boolean doom_ret, final int errorCode) {
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                JSONObject jb = new JSONObject();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), ret);
                    jsonObject.put(StringDecoder.decode(""), retry);
                    jsonObject.put(StringDecoder.decode(""), debug);
                    jsonObject.put(StringDecoder.decode(""), doom_ret);
                    jsonObject.put(StringDecoder.decode(""), errorCode);
                    jb.put(StringDecoder.decode(""), jsonObject.toString());
                } catch (Throwable e) {
                }

                reportEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), jb);
            }
        });
    }

    public static void reportBoolean(final AdModel adModel, final String tag, final long duration, final boolean duration1) {
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                JSONObject jb = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                try {
                    // Encodes true as 1 and false as 2, not 0, so 0 never appears for this key.
                    jb.put(StringDecoder.decode(""), duration1 ? 1 : 2);
                    jsonObject.put(StringDecoder.decode(""), jb.toString());
                    jsonObject.put(StringDecoder.decode(""), duration);
                } catch (Throwable e) {
                    Logger.d(e.toString());
                }
                reportEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), jsonObject);

            }
        });
    }

    @JProtect
    public static void reportFullEvent(final String adEvent, final AdModel adModel, final AdEventExtra eventExtra
            , final String tag, final boolean isPlayable, final Map<String, Object> extraMap, final int subType) {
        final long duration = System.currentTimeMillis();
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                if (adModel == null) {
                    return;
                }
                JSONObject extra = new JSONObject();
                try {
                    // With a null eventExtra no inner object is built at all, and only session,
                    // age and show duration are sent.
                    if (eventExtra != null) {
                        JSONObject jsonObject = eventExtra.toJsonObject();
                        jsonObject.put(StringDecoder.decode(""), isPlayable);

                        // subType is kept only when it is 1 or 2; for example 0 or 3 is omitted.
                        if (subType >= 1 && subType <= 2) {
                            jsonObject.put(StringDecoder.decode(""), subType);
                        }

                        if (null != extraMap) {
                            // One map entry can be lifted to the outer extra; the loop copies the
                            // remaining entries, except the key it tests, into the inner object,
                            // so they may overwrite isPlayable or subType.
                            if (extraMap.containsKey(StringDecoder.decode(""))) {
                                extra.put(StringDecoder.decode(""), extraMap.get(StringDecoder.decode("")));
                            }
                            for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                                if (StringDecoder.decode("").equals(entry.getKey())) {
                                    continue;
                                }
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // Written after the map loop, so creative type always wins over any map
                        // entry with the same key.
                        jsonObject.put(StringDecoder.decode(""), adModel.getCreativeType());
                        if (tag.equals(StringDecoder.decode(""))) {
                        jsonObject.put(StringDecoder.decode(""), adModel.isPlayable() ? 1 : 0);
                        }
                        extra.put(StringDecoder.decode(""), jsonObject.toString());
                    }
                    extra.putOpt(StringDecoder.decode(""), adModel.getSessionId());
                    double diff = System.currentTimeMillis() / 1000 - adModel.getCreateTime();
                    extra.putOpt(StringDecoder.decode(""), diff > 0 ? Double.valueOf(diff).floatValue() : 0);
                    extra.putOpt(StringDecoder.decode(""), adModel.getShowDuration());
                } catch (Exception e) {
                }
                new AdEvent.Builder(duration, adModel)
                        .setAppId(tag)
                        .setAdSlotId(adEvent)
                        .setDuration(adModel.getDurationStr())
                        .setEventTag(adModel.getEventTag())
                        .setExtras(extra)
                        .setReferrer(adModel.getReferrer())
                        .getRequestId(null);

                String deviceId = DeviceIdHelper.getDeviceId(AdSdkManager.getContext());
                // Click tracking URLs are prefetched only for one event name and only when a
                // device id exists.
                if (!TextUtils.isEmpty(deviceId) && StringDecoder.decode("").equals(adEvent)) {
                    SdkInitializer.prefetchUrls(TrackingUrlUtils.processUrls(adModel.getClickTrackingUrls(), true));

                }

                // The reported-ad callback fires after the event is built, on the event thread.
                if (StringDecoder.decode("").equals(adEvent)) {
                    AdShowHelper.onAdReported(adModel);
                }

            }
        });
    }

    /**
     * A null extra falls back to reportSimple with an empty payload; a non-null one is copied as a
     * string and may also have one value lifted to the outer object.
     */
    public static void reportWithOptionalData(AdModel adModel, String tag, String adEvent, JSONObject adEventExtra) {
        if (adModel == null) {
            return;
        }
        if (adEventExtra != null) {
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode(""), adEventExtra.toString());
                if (adEventExtra.has(StringDecoder.decode(""))) {
                    extra.put(StringDecoder.decode(""), adEventExtra.get(StringDecoder.decode("")));
                }
            } catch (Exception e) {
                Logger.e(StringDecoder.decode(""), e.getMessage());
            }
            sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, extra);
        } else {
            reportSimple(System.currentTimeMillis(), adModel, tag, adEvent);
        }
        // This check runs on the caller thread, before the posted event is processed, unlike
        // reportFullEvent.
        if (StringDecoder.decode("").equals(adEvent)) {
            AdShowHelper.onAdReported(adModel);
        }

    }

    /**
     * No model check here; sendLogEvent discards a null model.
     */
    public static void reportIntLong(AdModel adModel, String tag, int iPrice, long duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jb = new JSONObject();
            jb.put(StringDecoder.decode(""), iPrice);
            jb.put(StringDecoder.decode(""), duration);
            jsonObject.put(StringDecoder.decode(""), jb.toString());
        } catch (Throwable e) {
            Logger.d(e.toString());

        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), jsonObject);
    }

    /**
     * netExtra is replaced by a new object when null and otherwise mutated by fillJson, which is
     * only called for two event names and a non-null tracker.
     */
    public static void reportWithResult(AdModel adModel, String tag, String adEvent,
                                        long duration, int isSuc, JSONObject netExtra, PlayProgressTracker playerExtra) {

        if (adModel == null) {
            return;
        }

        JSONObject jb = new JSONObject();
        try {
            jb.put(StringDecoder.decode(""), duration);
            jb.put(StringDecoder.decode(""), isSuc);

            netExtra = netExtra != null ? netExtra : new JSONObject();
            if (StringDecoder.decode("").equals(adEvent) ||
                    StringDecoder.decode("").equals(adEvent)) {
                if (playerExtra != null) {
                    playerExtra.fillJson(netExtra);
                }
            }
            jb.put(StringDecoder.decode(""), netExtra.toString());

        } catch (Throwable e) {
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, jb);
    }

    /**
     * staidTiming is always stored; a null extra just leaves out the nested string.
     */
    public static void reportTimed(AdModel adModel, String tag, String adEvent,
                                   JSONObject adEventExtra, long staidTiming) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            if (adEventExtra != null) {
                extra.put(StringDecoder.decode(""), adEventExtra.toString());
            }
            extra.put(StringDecoder.decode(""), staidTiming);
        } catch (Exception e) {

        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, extra);
    }

    /**
     * Placement type is written after the map entries, so it overrides any map entry with the same
     * key.
     */
    public static void reportMapExtra(AdModel adModel, String tag, String adEvent, Map<String, Object> extraMap) {
        if (adModel == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            JSONObject jb = new JSONObject();
            if (extraMap != null) {
                for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
                    jb.put(entry.getKey(), entry.getValue());
                }
            }
            jb.put(StringDecoder.decode(""), adModel.getPlacementType());
            extra.put(StringDecoder.decode(""), jb.toString());
        } catch (Exception ignored) {
        }

        sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, extra);
    }

    @JProtect
    public static void reportSimple(long duration, AdModel adModel, String tag, String label) {
        sendLogEvent(duration, adModel, tag, label, new JSONObject());
    }

    public static void reportSimpleText(AdModel adModel, String tag, String label) {
        if (adModel == null) {
            return;
        }
        reportSimple(System.currentTimeMillis(), adModel, tag, label);
    }

    /**
     * l sits on the outer object; slot id and request info are nested as a string beside it.
     */
    public static void reportWithTime(long l, AdModel adModel, String tag) {
        if (adModel == null) {
            return;
        }
        JSONObject adEventExtra = new JSONObject();
        try {
            JSONObject s = new JSONObject();
            adEventExtra.put(StringDecoder.decode(""), l);
            s.put(StringDecoder.decode(""), adModel.getSlotModel().getSlotId());
            s.put(StringDecoder.decode(""), adModel.getRequestInfo());
            adEventExtra.put(StringDecoder.decode(""), s.toString());
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, StringDecoder.decode(""), adEventExtra);
    }

    /**
     * Drops the event when extra is null; otherwise requestSize and the stringified extra go side
     * by side.
     */
    public static void reportWithSize(AdModel adModel, String tag, String adEvent, long requestSize, JSONObject adEventExtra) {
        if (adModel == null || adEventExtra == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), requestSize);
            extra.put(StringDecoder.decode(""), adEventExtra.toString());
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
        sendLogEvent(System.currentTimeMillis(), adModel, tag, adEvent, extra);
    }

    /**
     * Bypasses AdEvent and the event thread, handing tag and value straight to EventReporter.
     */
    public static void reportCountValue(String tag, long duration) {
        EventReporter.report(tag, duration);
    }

    @JProtect
    public static void reportDownload(final AdModel adModel, final String tag, final String pcid,
                                      final String adEvent, final long duration, final long apkSize, final JSONObject extra) {
        if (adModel == null) {
            return;
        }
        // Only the event timestamp is captured now; duration and apkSize are the caller's values
        // and are not changed.
        final long millis = System.currentTimeMillis();
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                if (null != extra) {
                    JSONObject pcidJSONobj = new JSONObject();
                    try {
                        // Reads a nested JSON string out of the caller's extra and parses it; a
                        // missing key starts from an empty object, and malformed JSON aborts the
                        // rest of the block, leaving extra unchanged.
                        String pcidJSON = extra.optString(StringDecoder.decode(""), null);
                        if (pcidJSON != null) {
                            pcidJSONobj = new JSONObject(pcidJSON);
                        }

                        // Device info is added for every event name except one; the rebuilt nested
                        // string then replaces the original under the same key.
                        if (!StringDecoder.decode("").equals(adEvent)) {
                            pcidJSONobj.put(StringDecoder.decode(""),
                                    DeviceUtils.getDeviceInfo(AdSdkManager.getContext()).toString());
                        }
                        extra.put(StringDecoder.decode(""), pcidJSONobj.toString());
                        extra.put(StringDecoder.decode(""), pcid);

                        if (StringDecoder.decode("").equals(adEvent)) {
                            AdShowHelper.onAdReported(adModel);
                            // 广告创建至今的秒数
                            String createTime1 = extra.optString(StringDecoder.decode(""));
                            // Creation time comes from a string in extra through parseCreateTime,
                            // and the seconds arithmetic matches reportAdDisplay, clamped at 0.
                            double diff = System.currentTimeMillis() / 1000 - AdModel.parseCreateTime(createTime1);
                            extra.putOpt(StringDecoder.decode(""), diff > 0 ? Double.valueOf(diff).floatValue() : 0);

                            String deviceId = DeviceIdHelper.getDeviceId(AdSdkManager.getContext());
                            if (!TextUtils.isEmpty(deviceId)) {
                                if (adModel != null) {
                                    SdkInitializer.prefetchUrls(
                                            TrackingUrlUtils.processUrls(adModel.getClickTrackingUrls(), true));
                                }
                            }

                        }
                    } catch (Exception ignored) {
                    }
                }
                // Built even when extra is null or its update failed, so a download event is never
                // lost because of payload errors.
                new AdEvent.Builder(millis, adModel)
                        .setAdType(tag)
                        .setAppId(pcid)
                        .setAdSlotId(adEvent)
                        .setDuration(String.valueOf(duration))
                        .setEndTime(String.valueOf(apkSize))
                        .setEventTag(adModel.getEventTag())
                        .setExtras(extra)
                        .setReferrer(adModel.getReferrer())
                        .getRequestId(null);
            }
        });
    }

    /**
     * Wraps an optional timer value and a stringified extra, then hands off to reportWithCallback
     * on the event thread with no listener.
     */
    public static void reportWithPayload(final AdModel adModel, final String tag, final long timerPayload, final JSONObject adEventExtra) {
        if (adModel == null) {
            return;
        }
        final long duration = System.currentTimeMillis();
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {

                JSONObject extra = new JSONObject();
                try {
                    // -1 is the sentinel for no timer value; any other value, including 0, is
                    // written.
                    if (timerPayload != -1) {
                        extra.put(StringDecoder.decode(""), timerPayload);
                    }
                    if (adEventExtra != null) {
                        extra.put(StringDecoder.decode(""), adEventExtra.toString());
                    } else {
                        extra.put(StringDecoder.decode(""), new JSONObject().toString());

                    }
                } catch (Exception e) {
                    Logger.e(StringDecoder.decode(""), e.getMessage());
                }
                // The caller's tag is passed in the adEvent position, so it becomes the builder's
                // ad slot id, while a fixed value fills the tag position.
                reportWithCallback(duration, adModel, StringDecoder.decode(""), tag, extra, null, null);
            }
        });

    }

    /**
     * A null slot reports with an empty slot id; a slot carrying a bid adm reports nothing.
     */
    public static void reportSlot(AdSlot slot) {
        if (slot == null) {
            reportLoadedAd("");
        } else if (TextUtils.isEmpty(slot.getBidAdm())) {
            reportLoadedAd(slot.getCodeId());
        }
    }

    public static void reportLoadedAd(final String slotId) {
        // Replays the ad stored in PendingAdCache, tagged with the given slot id.
        final long duration = System.currentTimeMillis();
        postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                try {
                    JSONObject extra = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), slotId);
                    extra.put(StringDecoder.decode(""), jsonObject.toString());
                    // Elapsed time since the pending ad was saved; more than 600000 ms, for
                    // example 700000, or a negative value from a clock moved back, clears the
                    // cache and reports nothing.
                    long diff = System.currentTimeMillis() - PendingAdCache.getSaveTime();
                    if (diff > 10 * 60 * 1000 || diff < 0) {
                        PendingAdCache.clear();
                        return;
                    }

                    extra.put(StringDecoder.decode(""), diff);
                    // Any parse failure of the cached JSON is swallowed by the outer catch, so a
                    // corrupt cache entry produces no event.
                    final AdModel adModel1 = AdModelParser.parse(new JSONObject(PendingAdCache.getAdJson()));

                    if (adModel1 == null) {
                        return;
                    }
                    // Uses the tag saved with the cached ad, not the slot id, as the event tag.
                    reportWithCallback(duration, adModel1, PendingAdCache.getTag(), StringDecoder.decode(""), extra, null, null);

                } catch (Throwable ignored) {
                }
            }
        });

    }

    /**
     * Ensures each task runs on the event thread; a null runnable is ignored.
     */
    public static void postTask(final PriorityRunnable priorityRunnable) {
        if (priorityRunnable == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            // From the main thread the task first goes through the TaskExecutor handler and only
            // then to the event thread, with the same argument 10 as the last branch.
            TaskExecutor.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ThreadUtils.runOnEventThread(priorityRunnable, 10);
                }
            });
        } else if (ThreadUtils.isEventThread()) {
            // Already on the event thread, the task runs inline and synchronously, so its effects
            // are visible when postTask returns.
            priorityRunnable.run();
        } else {
            ThreadUtils.runOnEventThread(priorityRunnable, 10);
        }

    }

    /**
     * Forwards an empty source link, which reportFlagsWithText omits from the payload.
     */
    public static void reportFlags(AdModel adModel, String tag, int spummer, int sdkLaw, boolean loadProcess) {
        reportFlagsWithText(adModel, tag, spummer, sdkLaw, loadProcess, "");
    }

    public static void reportFlagsWithText(AdModel adModel, String eventTag,
                                           int spummer, int sdkLaw, boolean loadProcess, String srcLink) {
        // Only models whose ad style is 2 are reported; any other style, or a null model, is
        // silently ignored.
        if (adModel != null && adModel.getAdStyle() == 2) {
            JSONObject extra = new JSONObject();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), spummer);
                jsonObject.put(StringDecoder.decode(""), sdkLaw);
                jsonObject.put(StringDecoder.decode(""), loadProcess);
                if (!TextUtils.isEmpty(srcLink)) {
                    jsonObject.put(StringDecoder.decode(""), srcLink);
                }
                // For sdkLaw 2 or 5 the model's extra JSON is attached; if it is null the throw is
                // swallowed and an empty extra is still sent.
                if (sdkLaw == 2 || sdkLaw == 5) {
                    jsonObject.put(StringDecoder.decode(""), adModel.getExtraJson().toString());
                }

                extra.put(StringDecoder.decode(""), jsonObject.toString());

            } catch (Exception e) {
            }

            sendLogEvent(System.currentTimeMillis(), adModel, eventTag, StringDecoder.decode(""), extra);
        }
    }

    /**
     * Same behavior as reportWithCode: mutates or creates extra, adds the code, and delegates to
     * reportWithExtra.
     */
    public static void reportCodeData(AdModel adModel, String adEvent, int errorCode, JSONObject extra) {
        if (extra == null) {
            extra = new JSONObject();
        }
        try {
            extra.put(StringDecoder.decode(""), errorCode);
        } catch (JSONException ignored) {
        }
        reportWithExtra(adModel, adEvent, StringDecoder.decode(""), extra);
    }

    /**
     * Preload reporting helpers; each one posts its work and derives its tag from the model's
     * cache key or from the caller's tag.
     */
    public static class PreloadEvents {

        public static void reportSizes(int width, int height, AdModel model) {
            postTask(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    try {
                        // A null cache key skips the report; otherwise a fixed suffix is appended
                        // to form the tag.
                        String tag = AdCacheUtils.getCacheKey(model);
                        if (tag == null) {
                            return;
                        }
                        tag = tag + StringDecoder.decode("");
                        JSONObject extra = new JSONObject();
                        extra.put(StringDecoder.decode(""), height);
                        extra.put(StringDecoder.decode(""), width);
                        JSONObject localExtra = new JSONObject();
                        localExtra.put(StringDecoder.decode(""), extra.toString());
                        long start = System.currentTimeMillis();
                        // Any failure in this task, including a null model, is caught, so a size
                        // report never throws to the caller.
                        AdEventLogger.reportEvent(start, model, tag, StringDecoder.decode(""), localExtra);
                    } catch (Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            });
        }

        public static void reportPreload(long loadTime, AdModel model, String tag,
                                         ILoader geckoLoader, String resourceUrl) {
            postTask(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    try {
                        if (tag == null) {
                            return;
                        }
                        // resCount comes from GeckoManager for the given loader and URL, and the
                        // hit flag is 1 only when a bid response exists and resCount is greater
                        // than 0.
                        int resCount = GeckoManager.
                                getInstance().getResCount(geckoLoader, resourceUrl);
                        JSONObject extra = new JSONObject();
                        extra.put(StringDecoder.decode(""), model.getMaterialId());
                        extra.put(StringDecoder.decode(""), model.getBidResponse());
                        extra.put(StringDecoder.decode(""),
                                (!TextUtils.isEmpty(model.getBidResponse()) && resCount > 0) ? 1 : 0);
                        JSONObject gecko = new JSONObject();
                        gecko.put(StringDecoder.decode(""), resCount);
                        // The counter object is nested as a JSONObject, not a string, and becomes
                        // part of the string form of extra one step later.
                        extra.put(StringDecoder.decode(""), gecko);
                        JSONObject localExtra = new JSONObject();
                        localExtra.put(StringDecoder.decode(""), extra.toString());
                        localExtra.put(StringDecoder.decode(""), loadTime);
                        long now = System.currentTimeMillis();
                        AdEventLogger.reportEvent(now, model, tag, StringDecoder.decode(""), localExtra);
                    } catch (Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            });
        }

        public static void reportPreloadResult(int w, int h, int duration, int errorCode, AdModel model, String tag, int videoCached) {
            postTask(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    try {
                        // Skips models without a bid response; a null model throws here and is
                        // caught, producing no report.
                        if (tag == null || TextUtils.isEmpty(model.getBidResponse())) {
                            return;
                        }
                        JSONObject extra = new JSONObject();
                        extra.put(StringDecoder.decode(""), model.getMaterialId());
                        extra.put(StringDecoder.decode(""), model.getBidResponse());
                        // Flag is 0 for a non-positive width and 2 otherwise, so 1 never appears.
                        extra.put(StringDecoder.decode(""), w <= 0 ? 0 : 2);
                        extra.put(StringDecoder.decode(""), videoCached);
                        JSONObject gecko = new JSONObject();
                        gecko.put(StringDecoder.decode(""), w);
                        gecko.put(StringDecoder.decode(""), h);
                        gecko.put(StringDecoder.decode(""), duration);
                        gecko.put(StringDecoder.decode(""), errorCode);
                        extra.put(StringDecoder.decode(""), gecko);
                        JSONObject localExtra = new JSONObject();
                        localExtra.put(StringDecoder.decode(""), extra.toString());
                        long now = System.currentTimeMillis();
                        AdEventLogger.reportEvent(now, model, tag, StringDecoder.decode(""), localExtra);
                    } catch (Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            });
        }

        public static void reportMaterialInfo(AdModel model) {
            postTask(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    try {
                        String cacheKey = AdCacheUtils.getCacheKey(model);
                        // Requires both a cache key and a non-empty bid response before reporting
                        // material id and bid response.
                        if (cacheKey == null || TextUtils.isEmpty(model.getBidResponse())) {
                            return;
                        }
                        JSONObject extra = new JSONObject();
                        extra.put(StringDecoder.decode(""), model.getMaterialId());
                        extra.put(StringDecoder.decode(""), model.getBidResponse());
                        JSONObject localExtra = new JSONObject();
                        localExtra.put(StringDecoder.decode(""), extra.toString());
                        long now = System.currentTimeMillis();
                        AdEventLogger.reportEvent(now, model, cacheKey, StringDecoder.decode(""), localExtra);
                    } catch (Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            });
        }

        public static void reportFileEvent(final String event, final JSONObject extra, final AdModel model) {
            postTask(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    try {
                        String cacheKey = AdCacheUtils.getCacheKey(model);
                        if (cacheKey == null) {
                            return;
                        }
                        cacheKey = cacheKey + StringDecoder.decode("");
                        JSONObject localExtra = new JSONObject();
                        // A null extra throws on toString, is caught, and no event is sent.
                        localExtra.put(StringDecoder.decode(""), extra.toString());
                        long now = System.currentTimeMillis();
                        AdEventLogger.reportEvent(now, model, cacheKey, event, localExtra);
                    } catch (Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            });
        }

        public static void reportMaterialWithData(AdModel model, final JSONObject extra) {
            postTask(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    try {
                        String cacheKey = AdCacheUtils.getCacheKey(model);
                        if (cacheKey == null || TextUtils.isEmpty(model.getBidResponse())) {
                            return;
                        }
                        JSONObject remindExtra = new JSONObject();
                        remindExtra.put(StringDecoder.decode(""), model.getMaterialId());
                        remindExtra.put(StringDecoder.decode(""), model.getBidResponse());
                        // extra is nested as an object; JSONObject.put with a null value removes
                        // the key, so a null extra just leaves it out.
                        remindExtra.put(StringDecoder.decode(""), extra);
                        JSONObject localExtra = new JSONObject();
                        localExtra.put(StringDecoder.decode(""), remindExtra.toString());
                        long now = System.currentTimeMillis();
                        AdEventLogger.reportEvent(now, model, cacheKey, StringDecoder.decode(""), localExtra);
                    } catch (Throwable e) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            });
        }
    }
}
