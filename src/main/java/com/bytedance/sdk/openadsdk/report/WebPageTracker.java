/*
 * Collects load and engagement metrics for one WebView and reports them as events tied to an ad
 * model. The host forwards WebView callbacks (page start, progress, error, finish), lifecycle
 * calls (resume, pause, destroy) and user actions, and these update shared counters, timestamps
 * and one-shot AtomicBoolean guards. As a result, page start, each progress step, the load-time
 * event and the first interaction are each reported once per tracker. All event sending funnels
 * through reportEventWithDuration, which sends nothing unless tracking is enabled and an ad model
 * exists. A page-side bridge feeds the read percentage. After page finish or destroy, a remotely
 * configured script can be downloaded into a static cache, filled with page parameters and
 * injected on the UI thread.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.cache3.BaseRequest;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.component.widget.PangleWebView;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.video.cache.VideoCacheManager;
import com.bytedance.sdk.openadsdk.report.monitor.PageEventListener;
import com.bytedance.sdk.openadsdk.system.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import text.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView 页面统计工具。
 *
 * <p>负责采集网页加载进度、页面状态、阅读比例、前进次数、交互次数、停留时长等指标，
 * 注册 JS 桥接，并按远端开关向页面注入脚本。</p>
 */
public class WebPageTracker {

    /**
     * Cleared to null in onDestroy; after that, the history lookup, bridge removal and script
     * injection skip their work.
     */
    public WebView webView;
    public final AdModel adModel;
    public String errorDesc;
    public final Context appContext;
    /**
     * Error fields keep these defaults until onReceivedError fills them, and onPageFinished copies
     * whatever is current into both its success and failure events.
     */
    public int errorCode = -1;
    public final boolean reportEnabled;
    /**
     * Changed only through setPageTag with a non-empty value. Stats, progress steps and
     * screenshots act only when it equals one of four decoded tags, and it is passed with every
     * reported event.
     */
    public String pageTag = StringDecoder.decode("");
    public long startTime = 0;

    /**
     * -1 means unset; events add this field only when it is zero or more.
     */
    public int pageSource = -1;
    /**
     * Index into PROGRESS_STEPS of the next threshold not yet reported; equals the array length
     * once all five steps have been sent.
     */
    public int progressIndex = 0;
    /**
     * Read from the ad's ext JSON, -1 when absent. Progress events include it when known, and it
     * selects a placeholder value in the injected script.
     */
    public long sourceId = -1;
    
    /**
     * Wall-clock milliseconds set from outside. In reportPageStats a positive value lets ad pages
     * report, and it raises the duration baseline.
     */
    public long lastSeenTime = 0;

    /**
     * elapsedRealtime of the first progress or page-start callback; zero means nothing has loaded
     * yet, so onUserAction ignores actions.
     */
    public volatile long firstLoadTime;

    /**
     * Atomic because the bridge writes from the JavaScript bridge thread while reports read it on
     * the WebView callback thread.
     */
    public final AtomicInteger readPercent = new AtomicInteger(0);
    /**
     * Both counters are reset to zero by getAndSet on each stats report, so each report carries
     * only the counts since the previous one.
     */
    public final AtomicInteger navigationCount = new AtomicInteger(0);
    public final AtomicInteger interactionCount = new AtomicInteger(0);
    public PageProgressListener progressListener;
    public final AtomicBoolean firstInteractionReported = new AtomicBoolean(false);
    public volatile int lastHistoryIndex = 0;
    public final AtomicBoolean pageStarted = new AtomicBoolean(false);
    public final AtomicBoolean pageFinished = new AtomicBoolean(false);
    /**
     * One-shot guard for reportError, shared by the progress-100 path and the successful
     * onPageFinished path, so whichever runs first sends the event.
     */
    public final AtomicBoolean timeoutReported = new AtomicBoolean(false);
    /**
     * Set when reportPageStats sends, which stops onDestroy from sending the same stats a second
     * time.
     */
    public final AtomicBoolean reportedDone = new AtomicBoolean(false);
    public String pageUrl;
    /**
     * These three are elapsedRealtime milliseconds, written only when canTrackAd holds; only their
     * differences are reported.
     */
    public volatile long resumeTime;
    public volatile long pauseTime;
    public volatile long stopTime;
    /**
     * Wall-clock time of the first markPageStart; onDestroy reports the time elapsed since it.
     */
    public long createTime = 0;
    /**
     * Substituted into the injected script as the view's creation time.
     */
    public long viewCreateTime;
    /**
     * Wall-clock times of the first positive progress and the first 100; their difference is the
     * reported load duration.
     */
    public long firstProgressTime = 0;
    public long completeTime = 0;
    public int pageType = 1; // 1 未完成, 2 加载成功, 3 加载失败
    /**
     * Gates every event report and the onPageFinished script, so nothing is sent until
     * enableTracking(true) is called.
     */
    public boolean trackingEnabled = false;
    public boolean adFlag = false;
    public PageEventListener eventListener;
    /**
     * Makes the fixed onPageFinished script run only once per tracker.
     */
    public boolean jsInjected = false;
    /**
     * Thresholds must stay ascending, because the progress loop stops at the first one not
     * reached.
     */
    public static final int[] PROGRESS_STEPS = {10, 30, 50, 75, 100};
    public String failingUrl;
    public boolean isRedirect;

    /**
     * 创建网页统计工具。
     *
     * @param adModel 广告数据模型，可为空
     * @param webView 需要跟踪的 WebView 实例
     */
    public WebPageTracker(AdModel adModel, WebView webView) {
        // Final and assigned only here, and both constructors pass through this line, so it is
        // false for every instance.
        this.reportEnabled = false;
        this.appContext = AdSdkManager.getContext();
        this.adModel = adModel;
        this.webView = webView;
        // With a null WebView the tracker still exists, but no bridge is registered,
        // viewCreateTime stays 0 and sourceId stays -1.
        if (webView == null) {
            return;
        }

        // A PangleWebView carries its own creation time, so the script gets the view's age rather
        // than the tracker's.
        if (webView instanceof PangleWebView) {
            viewCreateTime = ((PangleWebView) webView).createTimeMillis;
        } else {
            viewCreateTime = System.currentTimeMillis();
        }

        // The bridge is registered only on API 19 and above. A failure is logged without aborting
        // construction, and onDestroy removes the bridge under the same decoded name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                this.webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode(""));
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }

        // Stays -1 when the ad model, its ext JSON or the key is missing.
        if (adModel != null && adModel.getExtJson() != null) {
            sourceId = adModel.getExtJson().optLong(StringDecoder.decode(""), -1L);
        }
    }

    /**
     * 创建网页统计工具，兼容额外的页面回调。
     *
     * @param adModel 广告模型
     * @param webView 目标 WebView
     * @param progressListener 页面完成回调
     * @param pageSource 页面来源
     */
    public WebPageTracker(AdModel adModel, WebView webView, PageProgressListener progressListener, int pageSource) {
        // Delegates first, so the bridge and sourceId are in place before the listener and source
        // are assigned.
        this(adModel, webView);
        this.progressListener = progressListener;
        this.pageSource = pageSource;
    }

    /**
     * JS 调用桥，页面可通过它上报阅读比例。
     */
    public class JsBridge {

        /**
         * Private, so only the tracker can create and register a bridge.
         */
        private JsBridge() {
        }

        /**
         * JS 侧上报阅读比例，取值范围 0-100。
         *
         * @param percent 页面阅读比例
         */
        @JavascriptInterface
        public void readPercent(String percent) {
            // Starts at 0, so unparsable or null input resets the percentage rather than keeping
            // the old one. For example, "87.9" gives 87, "150" gives 100, "-3" gives 0, and "abc"
            // gives 0.
            int value = 0;
            try {
                value = Float.valueOf(percent).intValue();
                if (value > 100) {
                    value = 100;
                } else if (value < 0) {
                    value = 0;
                }
            } catch (Throwable ignore) {
            }
            readPercent.set(value);
        }

        /**
         * 供 JS 调用，始终返回空字符串。
         *
         * @return 空字符串
         */
        @JavascriptInterface
        public String getUrl() {
            return "";
        }
    }

    /**
     * 当前跟踪器是否标记为广告页面。
     *
     * @return true 表示为广告页面
     */
    public boolean isAd() {
        return adFlag;
    }

    /**
     * Activity/页面恢复时调用，记录恢复时间并上报。
     */
    public void onResume() {
        if (!canTrackAd()) {
            return;
        }
        // onPageFinished later subtracts this from its own timestamps to report time since resume.
        this.resumeTime = SystemClock.elapsedRealtime();
        AdEventLogger.reportSlotInfo(this.adModel, this.pageUrl);
    }

    /**
     * Activity/页面暂停时调用。
     */
    public void onPause() {
        if (!canTrackAd()) {
            return;
        }
        this.pauseTime = SystemClock.elapsedRealtime();
        // Sends only if onPageFinished has already set stopTime; otherwise the pair is completed
        // and sent from onPageFinished.
        reportVisibleDuration();
    }

    /**
     * 返回广告模型。
     *
     * @return AdModel 实例
     */
    public AdModel getAdModel() {
        return adModel;
    }

    /**
     * 返回事件监听器。
     *
     * @return 页面事件监听器
     */
    public PageEventListener getEventListener() {
        return eventListener;
    }

    /**
     * 上报暂停与停止之间的时长，仅上报一次。
     */
    public void reportVisibleDuration() {
        if (!canTrackAd()) {
            return;
        }
        // Needs both timestamps, and the guard sends only once, from whichever of onPause or
        // onPageFinished completes the pair. For example, pauseTime 5000 and stopTime 8000 report
        // 3000 ms.
        if (pauseTime > 0 && stopTime > 0 && !visibleReported.getAndSet(true)) {
            AdEventLogger.reportWithTime(stopTime - pauseTime, this.adModel, pageUrl);
        }
    }

    /**
     * 记录页面开始时间，可多次调用。
     */
    public void markPageStart() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // createTime is fixed by the first call, while startTime moves on every call and resets
        // the reading-duration baseline.
        if (createTime == 0) {
            createTime = System.currentTimeMillis();
        }
        startTime = System.currentTimeMillis();
    }

    /**
     * 触发页面阅读完成事件上报。
     */
    public void reportPageStats() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Stats are sent only for the four decoded tags.
        if (!(StringDecoder.decode("").equals(pageTag)
                || StringDecoder.decode("").equals(pageTag)
                || StringDecoder.decode("").equals(pageTag)
                || StringDecoder.decode("").equals(pageTag))) {
            return;
        }

        // Only a successful load (pageType 2) is reported.
        boolean canReport = pageType == 2;
        if (!canReport) {
            return;
        }
        
        // Ad pages report only after lastSeenTime has been set; non-ad pages always report.
        if (lastSeenTime > 0 || !isAd()) {
            // Counts from the later of the two baselines. With startTime 10000, lastSeenTime 12000
            // and now 20000, it reports 8000 ms; the result is capped at 600000 ms.
            long duration = System.currentTimeMillis() - Math.max(startTime, lastSeenTime);
            JSONObject extJson = new JSONObject();
            try {
                extJson.put(StringDecoder.decode(""), pageType);
                extJson.put(StringDecoder.decode(""), readPercent.get());
                extJson.put(StringDecoder.decode(""), navigationCount.getAndSet(0));
                extJson.put(StringDecoder.decode(""), interactionCount.getAndSet(0));
                extJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extJson.putOpt(StringDecoder.decode(""), 0);
            } catch (JSONException ignored) {
            }
            // Marked before sending, so a later onDestroy does not repeat the stats.
            reportedDone.set(true);
            reportEventWithDuration(StringDecoder.decode(""), extJson,
                    Math.min(duration, 600_000));
        }
    }

    /**
     * 移除 JS 桥接并上报页面结束信息。
     *
     * @param fetchSettings true 表示按远端开关注入脚本
     */
    public void onDestroy(boolean fetchSettings) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (webView != null) {
            try {
                // Removed under the same decoded name used in the constructor.
                webView.removeJavascriptInterface(StringDecoder.decode(""));
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        // Succeeds only if onPageFinished never claimed the flag, so it also makes any later
        // onPageFinished stop after its listener and script steps. It reports the time since
        // createTime together with the history position.
        if (pageFinished.compareAndSet(false, true)) {
            fetchSettings(fetchSettings, StringDecoder.decode(""));
            AdEventLogger.reportRequest(adModel, pageTag, System.currentTimeMillis() - createTime, pageSource, isAtHistoryStart());
        } else if (pageType == 2 && !reportedDone.get()) {
            JSONObject extJson = new JSONObject();
            try {
                extJson.put(StringDecoder.decode(""), pageType);
                extJson.put(StringDecoder.decode(""), readPercent.get());
                extJson.put(StringDecoder.decode(""), navigationCount.getAndSet(0));
                extJson.put(StringDecoder.decode(""), interactionCount.getAndSet(0));
                extJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extJson.putOpt(StringDecoder.decode(""), 0);
            } catch (JSONException ignored) {
            }
            reportEventWithDuration(StringDecoder.decode(""), extJson, 0);
        }
        // Cleared last, so the history lookups above still see the view.
        webView = null;
    }

    /**
     * One-shot guard used by reportVisibleDuration.
     */
    public final AtomicBoolean visibleReported = new AtomicBoolean(false);

    /**
     * 设置当前页面 URL。
     *
     * @param url 页面地址
     */
    public void setPageUrl(String url) {
        // Empty URLs are ignored, so an earlier URL is kept.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.pageUrl = url;
    }

    /**
     * 更新最后一次看到页面的时间戳。
     *
     * @param lastSeenTime 时间戳，毫秒
     */
    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    /**
     * 标记当前页面是否为广告。
     *
     * @param isAd 是否为广告页面
     */
    public void setAdFlag(boolean isAd) {
        this.adFlag = isAd;
    }

    /**
     * 设置页面标签，用于区分来源。
     *
     * @param pageTag 页面标签
     */
    public void setPageTag(String pageTag) {
        // Empty tags are ignored, so the previous tag remains.
        if (TextUtils.isEmpty(pageTag)) {
            return;
        }
        this.pageTag = pageTag;
    }

    /**
     * 设置页面事件监听器。
     *
     * @param listener 页面事件监听器
     */
    public void setEventListener(PageEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * 控制是否启用上报与脚本注入。
     *
     * @param enabled true 表示启用
     * @return 当前跟踪器，链式调用
     */
    public WebPageTracker enableTracking(boolean enabled) {
        this.trackingEnabled = enabled;
        return this;
    }

    /**
     * WebView 进度变化回调。
     *
     * @param webView WebView 实例
     * @param progress 当前进度
     */
    public void onProgressChanged(WebView webView, int progress) {
        // A null view skips everything, including the timestamps.
        if (webView == null) {
            return;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + progress);

        // The first progress callback also counts as load start, which enables onUserAction.
        if (firstLoadTime == 0) {
            firstLoadTime = SystemClock.elapsedRealtime();
        }

        // Because of the else-if, both times cannot be recorded in one call. If the first positive
        // progress is already 100, completeTime stays 0 until a later 100 callback.
        if (firstProgressTime == 0 && progress > 0) {
            firstProgressTime = System.currentTimeMillis();
        } else if (completeTime == 0 && progress == 100) {
            completeTime = System.currentTimeMillis();
        }

        // Work stops once all five steps are sent, and runs only for the four decoded tags.
        if (progressIndex != PROGRESS_STEPS.length
                && (StringDecoder.decode("").equals(pageTag)
                || StringDecoder.decode("").equals(pageTag)
                || StringDecoder.decode("").equals(pageTag)
                || StringDecoder.decode("").equals(pageTag))) {
            int old = progressIndex;
            // Reports every step passed since the last call. From index 0, progress 60 sends 10,
            // 30 and 50 and leaves the index at 3; a later 80 sends 75 and sets it to 4.
            for (int i = old; i < PROGRESS_STEPS.length; i++) {
                if (progress >= PROGRESS_STEPS[progressIndex]) {
                    progressIndex = i + 1;
                    JSONObject extJson = new JSONObject();
                    try {
                        // Each step event carries the current URL, sourceId when known, and the
                        // step reached.
                        extJson.put(StringDecoder.decode(""), webView.getUrl());

                        if (sourceId != -1) {
                            extJson.put(StringDecoder.decode(""), sourceId);
                        }
                        extJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                        extJson.putOpt(StringDecoder.decode(""), 0);

                        extJson.put(StringDecoder.decode(""), PROGRESS_STEPS[i]);
                    } catch (Exception ignored) {
                    }
                    reportEvent(StringDecoder.decode(""), extJson);
                } else {
                    break;
                }
            }
        }
        // Every 100 callback tries this, but the shared guard lets only the first through. If
        // completeTime is still 0, the duration is negative, so no duration field is added.
        if (progress == 100) {
            reportError(webView.getUrl(), StringDecoder.decode(""),
                    Math.min(completeTime - firstProgressTime, 600_000));
        }
    }

    /**
     * 判断当前是否处于历史记录起点。
     *
     * @return 历史索引等于 0 返回 1，否则返回 0
     */
    private int isAtHistoryStart() {
        // Returns an int because the value goes into JSON and script placeholders. Any failure
        // counts as not at the start.
        if (webView != null) {
            try {
                WebBackForwardList list = webView.copyBackForwardList();
                return (list != null && list.getCurrentIndex() == 0) ? 1 : 0;
            } catch (Throwable ignore) {}
        }
        return 0;
    }

    /**
     * 历史索引增大时计一次前进，并记录当前索引。
     *
     * @param list 回退列表
     */
    private void onBackForwardChange(WebBackForwardList list) {
        // Only a rise in the history index counts. For example, 0 to 1 counts, 1 to 0 does not,
        // and 0 to 1 again counts.
        if (list != null && list.getCurrentIndex() > lastHistoryIndex) {
            navigationCount.incrementAndGet();
        }
        // Updated even when the index falls, so the next forward move is measured from the new
        // position.
        lastHistoryIndex = list.getCurrentIndex();
    }

    /**
     * 判断是否满足采集条件。
     *
     * @return true 表示可以执行统计
     */
    private boolean canTrackAd() {
        // Gates the resume, pause and visibility timings.
        return adFlag && adModel != null && adModel.isLoadTimeTrackingEnabled();
    }

    /**
     * 上报页面地址与描述，仅上报一次。
     *
     * @param failingUrl 页面地址
     * @param description 描述
     * @param duration 时长
     */
    private void reportError(String failingUrl, String description, long duration) {
        // The guard is shared with the progress-100 path, so this event is sent at most once per
        // tracker.
        if (!timeoutReported.compareAndSet(false, true)) {
            return;
        }

        JSONObject extJson = new JSONObject();
        try {
            extJson.put(StringDecoder.decode(""), failingUrl);
            extJson.put(StringDecoder.decode(""), description);
        } catch (Throwable ignored) {
        }

        // A non-positive duration is left out of the report.
        reportEventWithDuration(StringDecoder.decode(""), extJson, duration);
    }

    /**
     * WebView 开始加载页面时回调。
     *
     * @param view 当前 WebView
     * @param url 加载的地址
     * @param favicon 网页图标
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Reads history from the tracker's own WebView field, not from the view argument.
        if (webView != null) {
            try {
                WebBackForwardList list = webView.copyBackForwardList();
                onBackForwardChange(list);
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        if (firstLoadTime == 0) {
            firstLoadTime = SystemClock.elapsedRealtime();
        }
        if (eventListener != null) {
            eventListener.onPageStarted();
        }
        // The page-start event is sent only for the first start, even after redirects or later
        // navigations.
        if (pageStarted.compareAndSet(false, true)) {
            JSONObject extJson = new JSONObject();
            try {
                extJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extJson.putOpt(StringDecoder.decode(""), 0);
                if (pageSource >= 0) {
                    extJson.putOpt(StringDecoder.decode(""), pageSource);
                }
            } catch (Exception ignored) {
            }
            reportEvent(StringDecoder.decode(""), extJson);
        }
    }

    /**
     * WebView 完成加载页面时回调。
     *
     * @param view 当前 WebView
     * @param url 页面地址
     * @param fetchRemoteConfig 是否按远端开关注入脚本
     */
    public void onPageFinished(WebView view, String url, boolean fetchRemoteConfig) {
        // The listener and script steps run on every call, before the one-shot guard, so repeated
        // finishes still notify.
        if (eventListener != null) {
            eventListener.onPageFinished();
        }
        // Runs once per tracker, and only when tracking is enabled.
        if (view != null && !jsInjected && trackingEnabled) {
            jsInjected = true;
            WebViewUtils.evaluateJavascript(view, StringDecoder.decode(""));
        }
        // Also claimed by onDestroy, so at most one of the two sends the finish reports.
        if (!pageFinished.compareAndSet(false, true)) {
            return;
        }
        // A failure recorded by onReceivedError survives; any other state becomes success.
        if (this.pageType != 3) {
            pageType = 2;
        }
        // Resets the reading baseline, so reportPageStats measures from load finish unless
        // markPageStart runs again.
        startTime = System.currentTimeMillis();
        boolean canReport = pageType == 2;

        // Computed once and used in the JSON, the script and the listener.
        int isAtHistoryStart = isAtHistoryStart();

        if (canReport) {
            long duration = this.completeTime - firstProgressTime;

            JSONObject extJson = new JSONObject();
            try {
                extJson.put(StringDecoder.decode(""), errorCode);
                extJson.put(StringDecoder.decode(""), errorDesc);
                extJson.put(StringDecoder.decode(""), failingUrl);

                if (pageSource >= 0) {
                    extJson.put(StringDecoder.decode(""), pageSource);
                }
                extJson.put(StringDecoder.decode(""), isAtHistoryStart);
                extJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extJson.putOpt(StringDecoder.decode(""), 0);

                extJson.put(StringDecoder.decode(""), adModel.getRequestId());
            } catch (Exception ignored) {
            }

            fetchSettings(fetchRemoteConfig, StringDecoder.decode(""));

            duration = Math.min(duration, 600_000);

            reportEventWithDuration(StringDecoder.decode(""), extJson, duration);

            // Sets stopTime, which lets reportVisibleDuration send if onPause already set
            // pauseTime, then reports the time since resume.
            if (canTrackAd()) {
                stopTime = SystemClock.elapsedRealtime();
                reportVisibleDuration();
                AdEventLogger.reportSlotLong(adModel, pageUrl, stopTime - resumeTime);
            }

            // Sends only if the progress-100 path has not already claimed the guard.
            reportError(url, StringDecoder.decode(""), duration);

            // The listener is notified only on success.
            if (progressListener != null) {
                progressListener.onPageLoaded(isAtHistoryStart);
            }
        } else {
            JSONObject extJson = new JSONObject();
            try {
                extJson.put(StringDecoder.decode(""), errorCode);
                extJson.put(StringDecoder.decode(""), errorDesc);
                extJson.put(StringDecoder.decode(""), failingUrl);
                extJson.put(StringDecoder.decode(""), isAtHistoryStart);
                if (pageSource >= 0) {
                    extJson.put(StringDecoder.decode(""), pageSource);
                }

                extJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                extJson.putOpt(StringDecoder.decode(""), 0);

                extJson.put(StringDecoder.decode(""), adModel.getRequestId());
            } catch (Exception ignored) {
            }

            fetchSettings(fetchRemoteConfig, StringDecoder.decode(""));
            
            // Sent without a duration.
            reportEvent(StringDecoder.decode(""), extJson);

            if (canTrackAd()) {
                long nowTime = SystemClock.elapsedRealtime();
                AdEventLogger.reportWithParams(adModel, pageUrl, nowTime - resumeTime,
                        errorCode, errorDesc);
            }

            // For redirects, a second event is sent without the two removed keys. The flags that
            // reportEventWithDuration added to this same object are still present.
            if (isRedirect) {
                extJson.remove(StringDecoder.decode(""));
                extJson.remove(StringDecoder.decode(""));
                reportEvent(StringDecoder.decode(""), extJson);
            }
        }
    }

    /**
     * WebView 加载错误时回调。
     *
     * @param view WebView 实例
     * @param errorCode 错误码
     * @param description 错误描述
     * @param failingUrl 出错 URL
     * @param url 请求地址
     * @param isRedirect 是否为重定向请求
     */
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl, String url, boolean isRedirect) {
        if (eventListener != null) {
            // The listener receives null rather than error details.
            eventListener.onPageError(null);
        }
        // An error marks the page failed unless the URL starts with a decoded prefix or the page
        // already loaded. The error details are recorded either way, and they affect
        // onPageFinished only if this call comes first.
        boolean toFailed = (url != null && url.startsWith(StringDecoder.decode(""))) || pageType == 2;
        if (!toFailed) {
            this.pageType = 3;
        }

        this.errorCode = errorCode;
        this.errorDesc = description;
        this.failingUrl = failingUrl;
        this.isRedirect = isRedirect;
    }

    /**
     * 资源请求回调，当前不做处理。
     *
     * @param view WebView 实例
     * @param request 请求信息
     */
    @RequiresApi(api = 21)
    public void onLoadResource(WebView view, WebResourceRequest request) {
    }

    /**
     * 按采样率采集 WebView 截图并上报。
     *
     * @param webViewWrapper 包装后的 WebView
     */
    public void captureScreenshot(SSWebView webViewWrapper) {
        if (!(StringDecoder.decode("").equals(pageTag) || StringDecoder.decode("").equals(pageTag) || StringDecoder.decode("").equals(pageTag) || StringDecoder.decode("").equals(pageTag))) {
            return;
        }

        // The rate is a percentage; 0 disables capture.
        int rate = AdSdkManager.getSdkSettings().getScreenshotSampleRate();
        if (rate == 0) {
            return;
        }

        // p runs from 1 to 100, and capture proceeds when p is at most the rate. A rate of 30
        // passes 30 of the 100 values, and any rate of 100 or more always passes.
        int n = new Random().nextInt(100);
        int p = n + 1;
        if (p > rate) {
            return;
        }

        // Only a visible wrapper that holds an inner view is captured.
        if (webViewWrapper == null || webViewWrapper.getWebView() == null || webViewWrapper.getVisibility() != View.VISIBLE) {
            return;
        }
        Bitmap screenBitmap = DisplayUtils.captureView(webViewWrapper);
        // A null bitmap or a missing ad model skips the upload.
        if (screenBitmap != null && adModel != null) {
            DisplayUtils.uploadScreenshot(adModel, pageTag, StringDecoder.decode(""), screenBitmap, webViewWrapper.getUrl(), sourceId);
        }

    }

    private void reportEvent(String eventName, JSONObject extJson) {
        // -1 means the report carries no duration field.
        reportEventWithDuration(eventName, extJson, -1);
    }

    private void reportEventWithDuration(String eventName, JSONObject extJson, long duration) {
        // This gate applies to every event in the class.
        if (!trackingEnabled) {
            return;
        }
        if (adModel == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject durationJson = null;
        if (extJson != null) {
            try {
                // Adds the video and cache flags into the caller's own object, so later reuse of
                // that object keeps them.
                extJson.put(StringDecoder.decode(""), AdModelUtils.isVideoAd(adModel) ? 1 : 0);
                extJson.put(StringDecoder.decode(""), VideoCacheManager.getInstance().isCached(adModel) ? 1 : 0);
            } catch (JSONException ignored) {
            }

            durationJson = new JSONObject();
            try {
                // The extra data is nested as a JSON string. When extJson is null, null is passed
                // to the logger instead.
                durationJson.put(StringDecoder.decode(""), extJson.toString());
                if (duration > 0) {
                    durationJson.put(StringDecoder.decode(""), duration);
                }
            } catch (JSONException ignored) {}
        }
        AdEventLogger.reportRaw(adModel, pageTag, eventName, durationJson);
    }

    /**
     * 汇总用户交互事件。
     *
     * @param action 动作类型，仅统计 1 与 3
     */
    public void onUserAction(int action) {
        // Actions before any load callback are ignored and not counted.
        if (firstLoadTime == 0) {
            return;
        }
        if (action == 1 || action == 3) {
            interactionCount.incrementAndGet();
            // Only the first counted action sends an event, carrying the time since first load.
            if (!firstInteractionReported.getAndSet(true)) {
                JSONObject extJson = new JSONObject();
                try {
                    extJson.put(StringDecoder.decode(""), adModel.getRequestId());
                } catch (JSONException ignored) {}
                // Clamped so the reported duration is never negative.
                long duration = Math.max(SystemClock.elapsedRealtime() - firstLoadTime, 0);
                reportEventWithDuration(StringDecoder.decode(""), extJson, duration);
            }
        }
    }

    /**
     * 按事件开关决定是否向页面注入远端脚本，脚本未缓存时先拉取。
     *
     * @param fetchSettings 是否执行
     * @param eventName 事件名称
     */
    private void fetchSettings(boolean fetchSettings, String eventName) {
        if (!fetchSettings) {
            return;
        }

        // Captured on the calling thread, so the background task never touches the WebView for it.
        final int isAtHistoryStart = isAtHistoryStart();

        AdEventLogger.postTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                try {
                    SdkSettings2 settings = AdSdkManager.getSdkSettings().getScriptSettings();
                    // Each of the three event names has its own remote switch; an unknown name
                    // disables injection.
                    boolean enabled = isSettingEnabled(settings, eventName);
                    if (!enabled) {
                        return;
                    }

                    // The script is cached in a static field shared by all trackers, so once it is
                    // loaded no further download happens.
                    if (!TextUtils.isEmpty(SdkSettings2.injectScript)) {
                        postPageStats(isAtHistoryStart, eventName);
                        return;
                    }

                    if (!TextUtils.isEmpty(settings.injectScriptUrl) && enabled) {
                        final String url = settings.injectScriptUrl;
                        UrlRequest request = ImageLoader.getInstance().getRequestClient().createFetcher();
                        request.setUrl(url);
                        Map<String, String> headers = new HashMap<>();
                        // Adds a fixed decoded header to the script download.
                        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        request.addHeaders(headers);

                        request.enqueue(new DownloadListener2() {
                            @Override
                            public void onSuccess(BaseRequest request, CacheEntry response) {
                                try {
                                    // Null data leaves the cache empty, so postPageStats returns
                                    // and a later fetch tries the download again.
                                    SdkSettings2.injectScript = response.data != null ? new String(response.data) : null;
                                    postPageStats(isAtHistoryStart, eventName);
                                } catch (Exception e) {
                                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                                }
                            }

                            @Override
                            public void onFailure(BaseRequest request, IOException e) {
                                // A failed download is only logged, and the cache stays empty for
                                // the next attempt.
                                Logger.debug(StringDecoder.decode(""), e.toString());
                            }
                        });
                    }
                } catch (Throwable e) {
                    // Any failure in the task is logged and swallowed.
                    Logger.log(e.getMessage());
                }
            }
        });
    }

    /**
     * 将页面参数填入远端脚本并注入 WebView。
     *
     * @param isAtHistoryStart 是否处于历史记录起点
     * @param eventName 事件名称
     */
    private void postPageStats(int isAtHistoryStart, String eventName) {
        try {
            // Runs on the background task or the download callback thread, and needs the cached
            // script.
            if (TextUtils.isEmpty(SdkSettings2.injectScript)) {
                return;
            }

            JSONObject json = new JSONObject();
            StringBuilder scriptSb = new StringBuilder(SdkSettings2.injectScript);
            // Ad id, ad id again, and slot type are packed into one JSON value for a placeholder.
            json.putOpt(StringDecoder.decode(""), getAdModel().getAdId());
            json.putOpt(StringDecoder.decode(""), getAdModel().getAdId());
            json.put(StringDecoder.decode(""), getAdModel().getAdSlotType());

            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), json.toString());

            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), String.valueOf(isAtHistoryStart));
            // Each placeholder value here is chosen between two decoded strings: whether sourceId
            // is known, and whether pageSource equals 2.
            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), sourceId != -1 ? StringDecoder.decode("") : StringDecoder.decode(""));
            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), StringDecoder.decode(pageSource == 2 ? "" : ""));
            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), eventName);

            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), String.valueOf(viewCreateTime));
            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), StringDecoder.decode("") + getAdModel().getMaterialId() + StringDecoder.decode(""));
            // A fresh random UUID is used for each injection.
            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), StringDecoder.decode("") + UUID.randomUUID().toString() + StringDecoder.decode(""));
            AdCacheUtils.replacePlaceholder(scriptSb, StringDecoder.decode(""), StringDecoder.decode("") + getAdModel().getRequestId() + StringDecoder.decode(""));

            String script = scriptSb.toString();

            if (!TextUtils.isEmpty(script)) {
                script = withPrefix(script);
                if (!TextUtils.isEmpty(script) && webView != null) {
                    final String finalScript = script;
                    // WebView methods must run on the UI thread, so evaluation is posted there.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WebViewUtils.evaluateJavascript(webView, finalScript);
                        }
                    });
                }
            }
        } catch (Throwable e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 为脚本添加前缀。
     *
     * @param script 原始脚本
     * @return 添加前缀后的脚本
     */
    private String withPrefix(String script) {
        return StringDecoder.decode("") + script;
    }

    /**
     * 根据远端开关判断是否需要对对应事件注入脚本。
     *
     * @param settings 远端设置
     * @param eventName 事件名称
     * @return true 表示需要注入
     */
    private boolean isSettingEnabled(SdkSettings2 settings, String eventName) {
        // Switches on the hash first and confirms with equals; any other name returns false, so
        // nothing is injected.
        switch (eventName.hashCode()) {
            case 48:
                if (eventName.equals(StringDecoder.decode(""))) {
                    return settings.injectOnFirstEvent;
                }
                break;
            case 49:
                if (eventName.equals(StringDecoder.decode(""))) {
                    return settings.injectOnSecondEvent;
                }
                break;
            case 50:
                if (eventName.equals(StringDecoder.decode(""))) {
                    return settings.injectOnThirdEvent;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
