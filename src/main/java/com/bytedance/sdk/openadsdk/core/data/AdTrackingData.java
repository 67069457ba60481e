/*
 * Keeps the tracking items for one ad, grouped by playback event, plus two sorted rule lists:
 * FractionOffsetItem rules matched against the fraction played and TimeOffsetItem rules matched
 * against the position. The lists are filled through the add* methods, fromJson or mergeFrom, and
 * toJson writes them back out. Player callbacks call the send* methods with the current position,
 * and each hands its list to TrackingItem.report together with the owner's slot id.
 * reportProgress, limited to one accepted call per second, reports the rules reached so far, logs
 * quartile milestones, and forwards them to an OmidSessionManager on the shared handler.
 */
package com.bytedance.sdk.openadsdk.core.data;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.FractionOffsetItem;
import com.bytedance.sdk.openadsdk.core.model.TimeOffsetItem;
import com.bytedance.sdk.openadsdk.core.model.TrackingItem;
import com.bytedance.sdk.openadsdk.core.tracking.loader.AppInfo;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdTrackingData {
    public final AdData owner;
    public String logId;
    public List<TrackingItem> impressionEvents = new ArrayList<>();
    public List<TrackingItem> clickEvents = new ArrayList<>();
    public List<TrackingItem> playEvents = new ArrayList<>();
    public List<TrackingItem> pauseEvents = new ArrayList<>();
    public List<TrackingItem> resumeEvents = new ArrayList<>();
    public List<TrackingItem> completeEvents = new ArrayList<>();
    public List<TrackingItem> skipEvents = new ArrayList<>();
    public List<TrackingItem> closeEvents = new ArrayList<>();
    public List<TrackingItem> errorEvents = new ArrayList<>();
    public List<TrackingItem> endcardEvents = new ArrayList<>();
    /**
     * Fraction rules, checked in collectRules against position/duration. addTimedRules keeps them
     * sorted, and addProgressRule also feeds this list.
     */
    public List<FractionOffsetItem> timedRules = new ArrayList<>();
    /**
     * Time-offset rules, checked in collectRules against the raw position. addProgressRules keeps
     * them sorted, and addTimedRule also feeds this list.
     */
    public List<TimeOffsetItem> progressRules = new ArrayList<>();
    public List<TrackingItem> timedTrackers = new ArrayList<>();
    public List<TrackingItem> progressTrackers = new ArrayList<>();
    public AdModel adModel;
    /**
     * startSent guards sendClick and completeSent guards sendComplete. compareAndSet lets exactly
     * one caller through per instance, even when calls run on several threads at once.
     */
    public final AtomicBoolean startSent = new AtomicBoolean(false);
    public final AtomicBoolean completeSent = new AtomicBoolean(false);
    /**
     * Quartile flags are set once in reportProgress, and no method here resets them, so each
     * milestone is logged at most once per instance.
     */
    public boolean reported25, reported50, reported75;
    /**
     * Wall-clock milliseconds of the last accepted reportProgress call. It starts at 0, so the
     * first valid call is never throttled.
     */
    public long lastReportTime;

    /**
     * 构造方法
     *
     * @param owner 广告数据
     */
    public AdTrackingData(AdData owner) {
        this.owner = owner;
    }

    public void sendImpression(AppInfo appInfo) {
        // Passes -1 as the position. This is the only send method that forwards an AppInfo to
        // TrackingItem.report.
        dispatchEvents(-1, impressionEvents, appInfo);
    }

    public void sendPlay(long currentPosition) {
        dispatchEvents(currentPosition, playEvents, null);
    }

    public void sendPause(long currentPosition) {
        dispatchEvents(currentPosition, pauseEvents, null);
    }

    public void sendResume(long currentPosition) {
        // Resume adds ReportParams built with a decoded label, adModel and 1.0F, where close and
        // click use the two-argument constructor.
        TrackingItem.ReportParams reportParams = new TrackingItem.ReportParams(StringDecoder.decode(""), adModel, 1.0F);
        dispatchEvents(currentPosition, resumeEvents, null, reportParams);
    }

    public void sendEndcard(long currentPosition) {
        dispatchEvents(currentPosition, endcardEvents, null);
    }

    public void sendComplete(long currentPosition) {
        // completeEvents fire only on the first call; later calls do nothing, even with a
        // different position.
        if (completeSent.compareAndSet(false, true)) {
            dispatchEvents(currentPosition, completeEvents, null);
        }
    }

    public void sendSkip(long currentPosition) {
        dispatchEvents(currentPosition, skipEvents, null);
    }

    public void sendClose(long currentPosition) {
        final TrackingItem.ReportParams reportParams = new TrackingItem.ReportParams(StringDecoder.decode(""), adModel);
        dispatchEvents(currentPosition, closeEvents, null, reportParams);
    }

    public void sendError(long currentPosition) {
        dispatchEvents(currentPosition, errorEvents, null);
    }

    private void dispatchEvents(long currentPosition, List<TrackingItem> events, AppInfo appInfo, TrackingItem.ReportParams params) {
        // The slot id comes from owner when there is one; with no owner, null is passed.
        TrackingItem.report(events, appInfo, currentPosition, owner != null ? owner.getSlotId() : null, params);
    }

    private void dispatchEvents(long currentPosition, List<TrackingItem> events, AppInfo appInfo) {
        // Overload for events that carry no extra ReportParams; it passes null.
        dispatchEvents(currentPosition, events, appInfo, null);
    }

    public void sendClick(long currentPosition) {
        // Click tracking fires only once per instance, guarded by startSent rather than by a
        // click-specific flag.
        if (startSent.compareAndSet(false, true)) {
            dispatchEvents(currentPosition, clickEvents, null, new TrackingItem.ReportParams(StringDecoder.decode(""), adModel));
        }

    }

    public void addImpressionEvents(List<TrackingItem> impressionEvents) {
        // Appends the items, keeping duplicates. ArrayList.addAll throws NullPointerException on a
        // null list.
        this.impressionEvents.addAll(impressionEvents);
    }

    public void addClickEvents(List<TrackingItem> clickEvents) {
        this.clickEvents.addAll(clickEvents);
    }

    public void addPlayEvents(List<TrackingItem> playEvents) {
        this.playEvents.addAll(playEvents);
    }

    public void addPauseEvents(List<TrackingItem> pauseEvents) {
        this.pauseEvents.addAll(pauseEvents);
    }

    public void addResumeEvents(List<TrackingItem> resumeEvents) {
        this.resumeEvents.addAll(resumeEvents);
    }

    public void addCompleteEvents(List<TrackingItem> completeEvents) {
        this.completeEvents.addAll(completeEvents);
    }

    public void addSkipEvents(List<TrackingItem> skipEvents) {
        this.skipEvents.addAll(skipEvents);
    }

    public void addCloseEvents(List<TrackingItem> closeEvents) {
        this.closeEvents.addAll(closeEvents);
    }

    public void addErrorEvents(List<TrackingItem> errorEvents) {
        this.errorEvents.addAll(errorEvents);
    }

    public void addEndcardEvents(List<TrackingItem> endCardEvents) {
        this.endcardEvents.addAll(endCardEvents);
    }

    public void addTimedTrackers(List<TrackingItem> timedTrackers) {
        this.timedTrackers.addAll(timedTrackers);
    }

    public void addProgressTrackers(List<TrackingItem> progressTrackers) {
        this.progressTrackers.addAll(progressTrackers);
    }

    public void addProgressRules(List<TimeOffsetItem> progressRules) {
        this.progressRules.addAll(progressRules);
        // The list is re-sorted after every append, so collectRules walks the rules in the items'
        // natural order.
        Collections.sort(this.progressRules);
    }

    public void addTimedRules(List<FractionOffsetItem> timedRules) {
        this.timedRules.addAll(timedRules);
        Collections.sort(this.timedRules);
    }

    /**
     * 生成JSONObject
     *
     * @return JSONObject
     * @throws JSONException 转化Json出错
     */
    public JSONObject toJson() throws JSONException {
        // Each list is written under its own decoded key as an array, and the two rule lists are
        // serialized item by item through their own toJson.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(impressionEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(clickEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(playEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(pauseEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(resumeEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(completeEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(skipEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(closeEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(errorEvents));
        jsonObject.put(StringDecoder.decode(""), TrackingItem.toJsonArray(endcardEvents));
        jsonObject.put(StringDecoder.decode(""), toJsonArrayOfTimedRules());
        jsonObject.put(StringDecoder.decode(""), toJsonArrayOfProgressRules());

        return jsonObject;
    }

    /**
     * 转化成JSONArray
     *
     * @return JSONArray
     * @throws JSONException 转化为Json出错
     */
    private JSONArray toJsonArrayOfProgressRules() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (TimeOffsetItem item : progressRules) {
            JSONObject jsonObject = item.toJson();
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 转化成JSONArray
     *
     * @return JSONArray
     * @throws JSONException 转化为Json出错
     */
    private JSONArray toJsonArrayOfTimedRules() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (FractionOffsetItem item : timedRules) {
            JSONObject jsonObject = item.toJson();
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * 解析Json对象
     *
     * @param json json对象
     */
    public void fromJson(JSONObject json) {
        // Appends to the current lists instead of replacing them, so parsing the same JSON twice
        // doubles every entry. Play, pause, error and endcard go through the parseList overload
        // with true; the others use the single-argument form.
        addImpressionEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode(""))));
        addClickEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode(""))));
        addPlayEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode("")), true));
        addPauseEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode("")), true));
        addResumeEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode(""))));
        addCompleteEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode(""))));
        addSkipEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode(""))));
        addCloseEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode(""))));
        addErrorEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode("")), true));
        addEndcardEvents(TrackingItem.parseList(json.optJSONArray(StringDecoder.decode("")), true));
        // Parsed rules go through addTimedRules and addProgressRules, so they come out sorted like
        // hand-added ones.
        addTimedRules(TrackingItem.parseFractionRules(json.optJSONArray(StringDecoder.decode(""))));
        addProgressRules(TrackingItem.parseTimeRules(json.optJSONArray(StringDecoder.decode(""))));
    }

    /**
     * 设置AdModel
     *
     * @param model AdModel
     */
    public void setAdModel(AdModel model) {
        adModel = model;
    }

    /**
     * 设置日志ID
     *
     * @param logId 日志ID
     */
    public void setLogId(String logId) {
        this.logId = logId;
    }

    /**
     * 添加进度规则
     *
     * @param eventName Event名
     * @param timeFrame 进度
     */
    public void addProgressRule(String eventName, float timeFrame) {
        // Wraps one fraction in a FractionOffsetItem and adds it to timedRules. ("x", 0.5f) adds
        // one rule, while an empty name or -0.1f is ignored.
        if (TextUtils.isEmpty(eventName) || timeFrame < 0.0f) return;
        List<FractionOffsetItem> timedRules = Collections.singletonList(new FractionOffsetItem.Builder(eventName, timeFrame).build());
        addTimedRules(timedRules);
    }

    /**
     * 添加时间规则
     *
     * @param eventName   Event名
     * @param archiveTime 时间
     */
    public void addTimedRule(String eventName, long archiveTime) {
        // Wraps one time offset in a TimeOffsetItem and adds it to progressRules. A negative time
        // or an empty name is ignored.
        if (TextUtils.isEmpty(eventName)) return;
        if (archiveTime < 0) return;
        List<TimeOffsetItem> progressRules = Collections.singletonList(new TimeOffsetItem.Builder(eventName, archiveTime).build());
        addProgressRules(progressRules);
    }

    /**
     * 从另一份统计器中合并数据
     *
     * @param other 另一个 AdTrackingData 实例
     */
    public void mergeFrom(AdTrackingData other) {
        // Appends the other instance's items by reference, with rule lists re-sorted. Send flags,
        // quartile flags, logId and adModel are not copied. A null argument throws
        // NullPointerException.
        addImpressionEvents(other.impressionEvents);
        addClickEvents(other.clickEvents);
        addPlayEvents(other.playEvents);
        addPauseEvents(other.pauseEvents);
        addResumeEvents(other.resumeEvents);
        addCompleteEvents(other.completeEvents);
        addSkipEvents(other.skipEvents);
        addCloseEvents(other.closeEvents);
        addErrorEvents(other.errorEvents);
        addEndcardEvents(other.endcardEvents);
        addTimedRules(other.timedRules);
        addProgressRules(other.progressRules);
    }

    /**
     * The throttle is checked before the argument checks, but lastReportTime is only updated after
     * them, so rejected calls do not use up the one-second window.
     */
    public void reportProgress(long position, long duration, OmidSessionManager omManager) {
        // 总开关：防抖

        if (System.currentTimeMillis() - lastReportTime < 1000) return;

        // 非法参数检查
        if (position < 0 || duration <= 0) return;

        // 设置最后上报时间戳
        lastReportTime = System.currentTimeMillis();

        // 当前播放进度比例
        float percent = position / (float) duration;

        // Rules are matched with the real fraction before percent is rewritten below, so only the
        // reported percent is snapped to a quartile.
        List<TrackingItem> hitEvents = collectRules(position, percent);

        // -------- 25%/50%/75% Quartile --------
        if (percent >= 0.25F && !reported25) {
            // The else-if chain handles at most one quartile per call. A first call at 0.8 logs
            // only 25% and reports percent 0.25; 50% and 75% follow on the next accepted calls, at
            // least a second apart each.
            sendLog(StringDecoder.decode(""));
            reported25 = true;
            if (omManager != null) {
                notifyQuartile(omManager, 6);
            }
            percent = 0.25F;
        } else if (percent >= 0.5F && !reported50) {
            sendLog(StringDecoder.decode(""));
            reported50 = true;
            if (omManager != null) {
                notifyQuartile(omManager, 7);
            }
            percent = 0.50F;
        } else if (percent >= 0.75F && !reported75) {
            sendLog(StringDecoder.decode(""));
            reported75 = true;
            if (omManager != null) {
                notifyQuartile(omManager, 8);
            }
            percent = 0.75F;
        }
        // Small fractions are reported as zero, for example 0.02 becomes 0.0, while 0.03 stays as
        // it is.
        if (percent < 0.03F) {
            percent = 0.0F;
        }
        final TrackingItem.ReportParams reportParams = new TrackingItem.ReportParams(StringDecoder.decode(""), adModel, percent);
        // The hit list is dispatched on every accepted call, even when it is empty, with the
        // adjusted percent in the params.
        dispatchEvents(position, hitEvents, null, reportParams);
    }

    /**
     * 采集规则
     *
     * @param position  播放位置
     * @param fractional 播放比例
     * @return hits
     */
    public List<TrackingItem> collectRules(long position, float fractional) {
        // Returns every rule whose isReached holds, fraction rules first and then time rules.
        // Nothing here removes or marks a rule once it has matched.
        List<TrackingItem> hitEvents = new ArrayList<>();

        for (int i = 0; i < timedRules.size(); i++) {
            FractionOffsetItem rule = timedRules.get(i);
            if (!rule.isReached(fractional)) continue;
            hitEvents.add(rule);
        }
        for (int i = 0; i < progressRules.size(); i++) {
            TimeOffsetItem rule = progressRules.get(i);
            if (!rule.isReached(position)) continue;
            hitEvents.add(rule);
        }

        return hitEvents;
    }

    /**
     * The event name is wrapped in a one-field JSON object and reported with adModel and logId.
     * Any Throwable is dropped, so logging can never break progress reporting.
     */
    private void sendLog(String event) {
        try {
            JSONObject ev = new JSONObject();
            ev.put(StringDecoder.decode(""), event);
            AdEventLogger.reportWithExtra(adModel, logId,
                    StringDecoder.decode(""), ev);
        } catch (Throwable ignored) {
        }
    }

    private void notifyQuartile(final OmidSessionManager omManager, final int quartileEvent) {
        // Posts to the TaskExecutor handler; OmidSessionManager.reportQuartile also checks the
        // thread itself before reaching the session.
        TaskExecutor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (omManager != null) {
                    omManager.reportQuartile(quartileEvent);
                }
            }
        });
    }
}
