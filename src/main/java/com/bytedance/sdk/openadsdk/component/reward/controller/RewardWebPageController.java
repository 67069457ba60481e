/*
 * Runs the web side of a reward ad screen. It finds a primary and a secondary SSWebView in the
 * activity and attaches JS bridges, web clients and chrome clients to them. It then builds the
 * page URL with layout parameters, loads it, and tracks loading, errors, touches, volume,
 * visibility and stay time. The primary web client is built with whatever primaryBridge holds at
 * that moment, so setupBridges must run before initWebPage, and initPageUrl must run before both
 * so that pageUrl and landingFlag are set. Callback state such as pageOk, errorCode, errorMessage,
 * clientReady and the preload counters is read later through the getters, showLandingPage and the
 * playable manager. The pause and resume methods pause and resume views and bridges and add up
 * stay time, and release recycles the views and sends the final reports.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.preload.falconx.loader.ILoader;
import com.bykv.vk.openvk.preload.geckox.model.WebResourceResponseModel;
import com.bytedance.sdk.component.adexpress.resource.ResourceTypeUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.audio.JsMessageHandler;
import com.bytedance.sdk.openadsdk.audio.ViewSizeSupplier;
import com.bytedance.sdk.openadsdk.audio.VisibilityListener;
import com.bytedance.sdk.openadsdk.audio.WebActionListener;
import com.bytedance.sdk.openadsdk.audio.WebViewActionListener;
import com.bytedance.sdk.openadsdk.common.WebViewSource;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.core.JsBridge;
import com.bytedance.sdk.openadsdk.core.WebViewRecycler;
import com.bytedance.sdk.openadsdk.core.click.VideoClickHandler;
import com.bytedance.sdk.openadsdk.core.click.callback.TouchEventCallback;
import com.bytedance.sdk.openadsdk.core.click.model.TouchPoint;
import com.bytedance.sdk.openadsdk.core.model.AdEventExtra;
import com.bytedance.sdk.openadsdk.core.model.AdFlagUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.video.cache.VideoCacheManager;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController;
import com.bytedance.sdk.openadsdk.core.widget.ActionCallback;
import com.bytedance.sdk.openadsdk.core.widget.webview.AdWebViewClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.CustomWebChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.webview.WebViewSettings;
import com.bytedance.sdk.openadsdk.net.GeckoManager;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.report.PageProgressListener;
import com.bytedance.sdk.openadsdk.report.ReportTracker;
import com.bytedance.sdk.openadsdk.report.WebPageTracker;
import com.bytedance.sdk.openadsdk.report.listener.PageEventListener;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.UrlUtils;
import com.bytedance.sdk.openadsdk.utils.UserAgentUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;
import com.bytedance.sdk.openadsdk.utils.WebViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Web页面控制器
 * 负责管理激励广告中的Web页面，包括落地页加载、JS桥接、埋点追踪等功能
 */
public class RewardWebPageController implements VisibilityListener {

    // ========== 核心依赖 ==========
    public final RewardContext rewardContext;
    /**
     * The ad being shown, taken from the context at construction; URL building, click reporting
     * and the landing-page checks all read it.
     */
    @NonNull
    public final AdModel adModel;
    /**
     * Tag copied from the context and passed to event reports, the page tracker and the landing
     * web view tag.
     */
    public final String adTag;
    /**
     * Selects between the two event tag and report-name variants used across this controller; the
     * secondary flag passed to setupBridges chooses the bridge ad type instead.
     */
    public final boolean rewardVideo;

    // ========== Web视图 ==========
    public SSWebView primaryWebView;
    /**
     * Second web view, used for the full landing page or for the secondary video page loaded by
     * loadVideoPage; it may be null when the layout lacks it.
     */
    public SSWebView secondaryWebView;
    public JsBridge primaryBridge;
    public JsBridge secondaryBridge;
    public WebPageTracker webViewTracker;
    public PageEventListener eventReporter;

    // ========== 页面配置 ==========
    public String pageUrl;
    /**
     * Copied from the context in init; buildPageUrl adds an extra parameter only when it equals 1.
     */
    public int pageMode;
    public int sourceType;
    public int templateType;
    /**
     * Set by loadPage when the URL contains a marker or the ad flags ask to skip, in which case
     * the primary page is never loaded.
     */
    public boolean skipLoad = false;
    /**
     * Guards init so that a second call does not repeat the view lookup or overwrite loadDuration.
     */
    public boolean initialized;

    // ========== 页面状态 ==========
    public boolean loaded;               // 页面是否已开始加载
    public boolean landingFlag;          // 链接是否带有落地页标识
    public boolean landingShown;         // 落地页是否已显示
    public boolean clickSent = false;    // 点击事件是否已发送
    /**
     * Set when either bridge forwards a click from the page to the reward bar, so callers can tell
     * a bridge click from a direct tap.
     */
    public boolean bridgeClicked;
    /**
     * Set once the primary page finishes loading; isLandingReady needs it.
     */
    public boolean pageVisible;
    /**
     * Tracks whether the secondary page can be shown: loadVideoPage sets it true after starting
     * the load, and any non-blocked secondary error sets it back to false.
     */
    public boolean clientReady;
    /**
     * When false, loadPage skips the loadUrl call but still does the preload setup and skip
     * checks.
     */
    public boolean loadEnabled = true;
    /**
     * Makes the playable start branch in onPageStarted2 run at most once, even though page-started
     * fires for every navigation.
     */
    public boolean playableStarted = false;

    // ========== 页面质量管理 ==========
    public final AtomicBoolean pageOk = new AtomicBoolean(true);
    /**
     * Last error code seen from either web view; HTTP errors store the status code here, so its
     * meaning depends on which callback wrote it.
     */
    public int errorCode = 0;
    public String errorMessage = "";

    // ========== 触摸事件追踪 ==========
    public SparseArray<TouchPoint> touchEvents = new SparseArray<>();
    /**
     * Cleared once a move goes past the touch slop; the click report at ACTION_UP is sent only
     * while it stays true.
     */
    public boolean touchEnabled = true;
    public long touchStartTime;
    public float touchDownX;
    public float touchDownY;
    /**
     * Starts at -1 on each ACTION_DOWN and grows by the distance from the down point on every
     * move, so the first move of 5 px gives 4 and a second of 6 px gives 10, which passes the 8 px
     * check.
     */
    public float moveDistanceX = -1.0F;
    public float moveDistanceY = -1.0F;
    public View touchTargetView;
    public View rootView;

    // ========== 时间统计 ==========
    public long pageStartTime = -1L;
    /**
     * Stay time added up over finished visible spans, in elapsed-realtime milliseconds; release
     * adds the open span and reports it.
     */
    public long totalStayTime;
    public long loadDuration = 0L;

    // ========== 预加载相关 ==========
    public ILoader preloadLoader;
    public String videoUrl;
    public String downloadUrl;
    public int downloadStatus;
    public int downloadCode;
    /**
     * Counts lookups whose result message is 2; it is reported together with hits and misses when
     * the page load is recorded.
     */
    public volatile int preloadFailCount = 0;
    /**
     * Counts intercepted requests while a preload channel exists; misses are reported as
     * requestCount minus preloadHitCount, so 10 requests with 7 hits give 3.
     */
    public volatile int requestCount = 0;
    public volatile int preloadHitCount = 0;
    public boolean fromWebViewSource;
    public WebViewSource webViewSource;
    public AdWebViewClient webClient;

    // ========== 其他 ==========
    public int lastVisibility = -1;

    /**
     * 构造函数
     */
    public RewardWebPageController(RewardContext rewardContext) {
        // Only the fixed dependencies are copied here; the page mode, source and template values
        // are read later in init, so they can be set on the context after construction.
        this.rewardContext = rewardContext;
        this.adModel = rewardContext.ad;
        this.adTag = rewardContext.adTag;
        this.rewardVideo = rewardContext.rewardVideo;
    }

    /**
     * 初始化控制器
     */
    public void init() {
        // The first call does the work; later calls return at once.
        if (initialized) {
            return;
        }
        initialized = true;

        // 获取配置参数
        this.pageMode = rewardContext.pageMode;
        this.sourceType = rewardContext.sourceType;
        this.templateType = rewardContext.templateType;

        // Times setupViews with the monotonic clock; the result becomes loadDuration, which
        // loadPage sends with the preload event and getLoadTime returns.
        long startTime = SystemClock.elapsedRealtime();

        // 设置视图
        setupViews();

        this.loadDuration = SystemClock.elapsedRealtime() - startTime;
    }

    public void onReset() {
    }

    // ==================== 视图管理 ====================

    /**
     * 查找并设置视图
     */
    public void setupViews() {
        // The content root is kept for the click report, which adds its screen position and size.
        rootView = rewardContext.activity.findViewById(android.R.id.content);
        fromWebViewSource = rewardContext.useWebViewSource;
        // When the context asks for an external source and one has been set, the source's view is
        // used as is and no init or hide is done; otherwise the view is looked up by id.
        if (fromWebViewSource && webViewSource != null) {
            this.primaryWebView = webViewSource.getWebView();
        } else {
            this.primaryWebView = (SSWebView) rewardContext.activity.findViewById(ViewIds.PRIMARY_WEBVIEW);
            // Native-render ads do not use the primary page, so the view is hidden instead of
            // initialised; a missing view also takes this branch, and the visibility helper
            // receives null.
            if (this.primaryWebView != null && !AdModel.isNativeRender(adModel)) {
                this.primaryWebView.initWebView();
            } else {
                DisplayUtils.setVisibility(this.primaryWebView, View.GONE);
            }
        }
        this.secondaryWebView = (SSWebView) rewardContext.activity.findViewById(ViewIds.SECONDARY_WEBVIEW);
        // The secondary view is initialised only for full landing page ads and hidden otherwise.
        if (this.secondaryWebView != null && AdModelUtils.isFullLandingPage(adModel)) {
            this.secondaryWebView.initWebView();
            this.secondaryWebView.setDisplayZoomControls(false);
        } else {
            DisplayUtils.setVisibility(this.secondaryWebView, View.GONE);
        }
        // A one-shot layout listener reports the primary view's measured size to the page after
        // the first layout pass.
        if (primaryWebView != null) {
            // 首次布局完成后把尺寸发送给页面
            primaryWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (primaryWebView != null && primaryWebView.getViewTreeObserver() != null) {
                        // Removes itself first, so later layout passes send nothing;
                        // sendSizeChanged drops the size if the primary bridge does not exist yet.
                        primaryWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int measuredWidth = primaryWebView.getMeasuredWidth();
                        int measuredHeight = primaryWebView.getMeasuredHeight();
                        // A hidden view reports no size; the page then depends on
                        // ViewSizeProvider, which falls back to the screen size.
                        if (primaryWebView.getVisibility() == View.VISIBLE) {
                            sendSizeChanged(measuredWidth, measuredHeight);
                        }
                    }
                }
            });
        }
        if (secondaryWebView != null) {
            secondaryWebView.setLandingPage(true);
            // The ad tag is used as the view tag only for full landing pages; other ads get a
            // fixed value.
            secondaryWebView.setTag(AdModelUtils.isFullLandingPage(adModel) ? adTag : StringDecoder.decode(""));
            // A plain base client is installed here; loadVideoPage later replaces it with a
            // reporting client.
            secondaryWebView.setWebViewClient(new SSWebView.BaseWebViewClient());
            secondaryWebView.setMaterialMeta(adModel.getMaterialMeta());
        }
    }

    /**
     * 获取主WebView
     */
    public SSWebView getPrimaryWebView() {
        return primaryWebView;
    }

    /**
     * 获取辅助WebView
     */
    public SSWebView getSecondaryWebView() {
        return secondaryWebView;
    }

    /**
     * 获取主JsBridge
     */
    public JsBridge getPrimaryBridge() {
        return primaryBridge;
    }

    /**
     * 获取辅助JsBridge
     */
    public JsBridge getSecondaryBridge() {
        return secondaryBridge;
    }

    /**
     * 获取Web页面跟踪器
     */
    public WebPageTracker getWebViewTracker() {
        return webViewTracker;
    }

    // ==================== WebView配置 ====================

    /**
     * 初始化主WebView页面
     */
    public void initWebPage(String url, final VideoPlayerController playerController) {
        // The listener forwards the primary client's finished, started and progress events to the
        // playable manager and the activity.
        setupWebClient(url, new WebPageListener() {
            @Override
            public void onPageFinished2(WebView view, String url) {
                // A finishing activity is not told about page results.
                if (rewardContext.activity.isFinishing()) {
                    return;
                }
                // Passes the current error state, so a page that hit a main-frame error reports as
                // failed even though it finished.
                rewardContext.playableManager.onPageLoaded(isPageOk());
            }

            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                // Playable ads start their loading UI on the first page start only.
                if (!playableStarted && AdModelUtils.isPlayable(rewardContext.ad)) {
                    playableStarted = true;
                    rewardContext.playableManager.startLoading(rewardContext.playableSource, rewardContext.ad,
                            rewardContext.activity.getPlayableParams());
                    if (!AdModelUtils.hasSecondaryPage(adModel)) {
                        // Posts message 600 after the playable load timeout; with a timeout of 5
                        // seconds this is 5000 ms. It is skipped when a secondary page exists,
                        // since that path schedules and clears message 600 itself.
                        rewardContext.handler.sendEmptyMessageDelayed(600,
                                rewardContext.playableManager.getLoadTimeoutSeconds() * 1000L);
                    }
                    rewardContext.playableManager.onLoadingShown();
                    rewardContext.activity.onPlayableStart();
                }
            }

            @Override
            public void onProgressChanged2(WebView view, int newProgress) {
                try {
                    // For playable ads with progress enabled, the progress goes only to the
                    // playable manager, and the return keeps it from the external progress
                    // listener.
                    if (AdModelUtils.isPlayable(rewardContext.ad)
                            && rewardContext.ad.isPlayableProgressEnabled()
                            && !rewardContext.activity.isFinishing()) {
                        rewardContext.playableManager.updateProgress(newProgress);
                        return;
                    }
                    if (rewardContext.useWebViewSource && rewardContext.progressListener != null) {
                        rewardContext.progressListener.onProgressChanged(view, newProgress);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        // Playable ads also get the common settings on the secondary view and a download listener
        // on the playable manager that notifies the video manager and the player.
        if (AdModelUtils.isPlayable(rewardContext.ad)) {
            setupWebViewSettings(secondaryWebView);
            rewardContext.playableManager.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength) {
                    rewardContext.videoManager.onDownloadStarted();
                    if (playerController != null) {
                        playerController.onDownloadStart();
                    }
                }
            });
        }
        // The download helper is given to the playable manager for every ad type, not only
        // playable ones.
        RewardContext context = rewardContext;
        context.playableManager.setDownloadHelper(context.downloadHelper);
        // The same download handling is attached to the primary view; setDownloadListener ignores
        // a missing view.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                rewardContext.videoManager.onDownloadStarted();
                if (playerController != null) {
                    playerController.onDownloadStart();
                }
            }
        });
    }

    /**
     * 设置主WebView的客户端、触摸监听并加载页面
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupWebClient(String pageUrl, final WebPageListener pageListener) {
        // All client, tracker and touch setup depends on the primary view existing, but loadPage
        // still runs afterwards in every case.
        if (primaryWebView != null && primaryWebView.getWebView() != null) {
            // 创建页面跟踪器
            webViewTracker = new WebPageTracker(
                    adModel,
                    this.primaryWebView.getWebView(),
                    new PageProgressListener() {
                        @Override
                        public void onPageLoaded(int progress) {
                            // The preload result is reported only when a preload channel was found
                            // in loadPage, with misses worked out as requestCount minus
                            // preloadHitCount.
                            if (!TextUtils.isEmpty(downloadUrl)) {
                                AdEventLogger.PreloadEvents.reportPreloadResult(downloadCode, preloadFailCount, preloadHitCount, requestCount - preloadHitCount, adModel, StringDecoder.decode(""), progress);
                            }
                        }
                    },
                    downloadStatus
            ).enableTracking(true);
            // Pages carrying the landing query parameter are tracked under a fixed value instead
            // of their real URL, matching what the bridges get.
            webViewTracker.setPageUrl(hasLandingQuery() ? StringDecoder.decode("") : pageUrl);

            webViewTracker.setPageTag(adTag);
            webViewTracker.setAdFlag(true);

            // The client keeps the bridge and tracker as they are now, so a bridge created after
            // this call is not seen by this client.
            AdWebViewClient client = new AdWebViewClient(
                    AdSdkManager.getContext(),
                    primaryBridge,
                    adModel.getAdId(),
                    this.webViewTracker,
                    adModel.isLandingPage() || AdModelUtils.isFullLandingPage(adModel)
            ) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // 标记页面可见
                    pageVisible = true;
                    // Registers for volume changes only after the first finished load and seeds
                    // lastVisibility with the current music volume, so onVisibilityChanged
                    // compares later values against a real volume.
                    DeviceUtils.AudioInfoReceiver.register(RewardWebPageController.this);
                    lastVisibility = DeviceUtils.getMusicVolume();

                    if (eventReporter != null) {
                        eventReporter.markLoadEnd();
                    }

                    // The playable manager is notified before the outer listener so its state is
                    // current when onPageFinished2 reads isPageOk.
                    rewardContext.playableManager.onPageFinished(url);

                    if (pageListener != null) {
                        pageListener.onPageFinished2(view, url);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    if (eventReporter != null) {
                        eventReporter.markLoadStart();
                    }
                    rewardContext.playableManager.onPageStarted(url);
                    if (pageListener != null) {
                        pageListener.onPageStarted2(view, url, favicon);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + description + StringDecoder.decode("") + failingUrl;
                    // Errors for an empty URL, or for the suffix isBlockedUrl checks on landing
                    // pages, change no state and are not passed to the base client.
                    if (isBlockedUrl(failingUrl)) {
                        return;
                    }

                    // 标记页面错误
                    pageOk.set(false);
                    RewardWebPageController.this.errorCode = errorCode;
                    RewardWebPageController.this.errorMessage = description;
                    rewardContext.playableManager.onReceivedError(errorCode, description, failingUrl);

                    if (eventReporter != null) {
                        try {
                            JSONObject errorInfo = new JSONObject();
                            // The error fields are added only on API 23 and up; on older devices
                            // an empty object is still recorded.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                errorInfo.put(StringDecoder.decode(""), errorCode);
                                errorInfo.put(StringDecoder.decode(""), description);
                            }
                            eventReporter.recordExtra(errorInfo);
                        } catch (JSONException ignored) {
                        }
                    }

                    super.onReceivedError(view, errorCode, description, failingUrl);

                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // The playable manager is told about every HTTP error, including those for
                    // sub-resources.
                    rewardContext.playableManager.onReceivedHttpError(request.isForMainFrame(), request.getUrl().toString(), errorResponse.getStatusCode());

                    if (request != null && request.getUrl() != null) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + request.getUrl().toString();
                    }
                    // 仅页面主链接出错时标记失败
                    if (request != null && !TextUtils.isEmpty(RewardWebPageController.this.pageUrl)
                            && RewardWebPageController.this.pageUrl.equals(String.valueOf(request.getUrl()))) {
                        pageOk.set(false);
                        if (errorResponse != null) {
                            RewardWebPageController.this.errorCode = errorResponse.getStatusCode();
                            RewardWebPageController.this.errorMessage = StringDecoder.decode("");
                        }
                    }

                    if (eventReporter != null) {
                        try {
                            JSONObject errorInfo = new JSONObject();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && errorResponse != null) {
                                errorInfo.put(StringDecoder.decode(""), errorResponse.getStatusCode());
                                errorInfo.put(StringDecoder.decode(""), errorResponse.getReasonPhrase());
                            }
                            eventReporter.recordExtra(errorInfo);

                        } catch (JSONException ignored) {
                        }
                    }
                    if (request != null) {
                        super.onReceivedHttpError(view, request, errorResponse);

                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // Full landing pages are served from the video cache keyed by the ad's page
                    // URL and cache key; the preload path below is not used for them.
                    if (AdModelUtils.isFullLandingPage(adModel)) {
                        long startMs = System.currentTimeMillis();
                        String cacheUrl = adModel.getVideoInfo().getPageUrl();
                        String cacheKey = adModel.getVideoInfo().getCacheKey();
                        WebResourceResponse response = VideoCacheManager.getInstance().interceptRequest(cacheKey, cacheUrl, url);
                        long endMs = System.currentTimeMillis();
                        if (eventReporter != null) {
                            ResourceTypeUtils.ResourceType resType = ResourceTypeUtils.getResourceType(url);
                            // Timing is recorded with 1 for a cache hit and 2 for a miss, and only
                            // for HTML and image resources.
                            int hit = response != null ? 1 : 2;
                            if (resType == ResourceTypeUtils.ResourceType.HTML) {
                                eventReporter.addDownloadTiming(url, startMs, endMs, hit);
                            } else if (resType == ResourceTypeUtils.ResourceType.IMAGE) {
                                eventReporter.addStreamTiming(url, startMs, endMs, hit);
                            }
                        }
                        return response;
                    }
                    try {
                        // 无预加载渠道时走默认处理
                        if (TextUtils.isEmpty(downloadUrl)) {
                            return super.shouldInterceptRequest(view, url);
                        }
                        requestCount++;
                        // Every request is counted before the lookup, so the counters always
                        // satisfy preloadHitCount plus misses equals requestCount.
                        WebResourceResponseModel responseModel = GeckoManager.getInstance().findResource(preloadLoader, downloadUrl, url);
                        if (responseModel != null && responseModel.getWebResourceResponse() != null) {
                            preloadHitCount++;
                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                            return responseModel.getWebResourceResponse();
                        }
                        // A result message of 2 is counted as a failure; other misses only add to
                        // requestCount.
                        if (responseModel != null && responseModel.getMsg() == 2) {
                            preloadFailCount++;
                        }
                        return super.shouldInterceptRequest(view, url);
                    } catch (Throwable e) {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        return super.shouldInterceptRequest(view, url);
                    }
                }

                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                    if (error != null && request != null && request.getUrl() != null) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") +
                                error.getDescription() +
                                StringDecoder.decode("") +
                                request.getUrl().toString();
                    }
                    // This newer error callback skips blocked URLs in the same way as the older
                    // one above.
                    if (request != null && request.getUrl() != null && isBlockedUrl(request.getUrl().toString())) {
                        return;
                    }
                    // 标记页面错误
                    pageOk.set(false);

                    if (eventReporter != null) {
                        try {
                            JSONObject errorInfo = new JSONObject();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null) {
                                errorInfo.put(StringDecoder.decode(""), error.getErrorCode());
                                errorInfo.put(StringDecoder.decode(""), error.getDescription());
                            }
                            eventReporter.recordExtra(errorInfo);
                        } catch (JSONException ignored) {
                        }
                    }
                    // A missing error object still marks the page failed but leaves the previous
                    // code and message as they were.
                    if (error != null) {
                        RewardWebPageController.this.errorCode = error.getErrorCode();
                        RewardWebPageController.this.errorMessage = String.valueOf(error.getDescription());
                    }
                    // The base client is called only with a request, since it would receive the
                    // request object.
                    if (request == null) {
                        return;
                    }

                    super.onReceivedError(view, request, error);
                }

                // Sends the request-based interception through the URL-based method above, so
                // cache and preload handling is the same on every API level.
                @TargetApi(21)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    try {
                        return shouldInterceptRequest(view, request.getUrl().toString());
                    } catch (Throwable e) {
                        Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            };

            // Kept in a field so the touch listener and the bridge click callbacks can reach the
            // client that is actually installed.
            webClient = client;
            this.primaryWebView.setWebViewClient(client);

            webClient.setAdModel(adModel);
            // The event tag depends on rewardVideo in the same way as the report names used by the
            // touch listener.
            webClient.setEventTag(StringDecoder.decode(rewardVideo ? "" : ""));
            // 落地页类型广告监听触摸事件
            if (adModel.isLandingPage()) {
                if (this.primaryWebView != null && this.primaryWebView.getWebView() != null) {
                    this.primaryWebView.getWebView().setOnTouchListener(new View.OnTouchListener() {
                        // Read once when the listener is created and used as the distance limit
                        // for a tap.
                        public final int touchSlop = AdSdkManager.getTouchSlop();

                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            if (webViewTracker != null) {
                                // Every raw action is passed to the tracker before any other
                                // handling, even ones that end up ignored.
                                webViewTracker.onUserAction(event.getActionMasked());
                            }
                            try {
                                int actionMasked = event.getActionMasked();
                                int type;
                                // A down event starts a new gesture: it clears the touch record,
                                // the tap flag and the move totals.
                                if (actionMasked == MotionEvent.ACTION_DOWN) {
                                    touchEnabled = true;
                                    touchEvents = new SparseArray<>();
                                    touchDownX = event.getRawX();
                                    touchDownY = event.getRawY();
                                    touchStartTime = System.currentTimeMillis();
                                    try {
                                        long clickBegin = primaryWebView.getLandingPageClickBegin();
                                        // If the web view recorded an earlier click start, that
                                        // earlier time is used and the stored value is reset to -1
                                        // so it is used once.
                                        if (clickBegin > 0L && clickBegin < touchStartTime) {
                                            touchStartTime = clickBegin;
                                            primaryWebView.setLandingPageClickBegin(-1L);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    moveDistanceX = -1.0F;
                                    moveDistanceY = -1.0F;
                                    type = 0;
                                } else if (actionMasked == MotionEvent.ACTION_UP) {
                                    type = 3;
                                } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                                    float rawX1 = event.getRawX();
                                    float rawY1 = event.getRawY();
                                    // Moving past the slop on either axis from the down point ends
                                    // the chance of a tap report for this gesture.
                                    if (Math.abs(rawX1 - touchDownX) >= touchSlop ||
                                            Math.abs(rawY1 - touchDownY) >= touchSlop) {
                                        touchEnabled = false;
                                    }
                                    moveDistanceX += Math.abs(event.getX() - touchDownX);
                                    moveDistanceY += Math.abs(event.getY() - touchDownY);

                                    // A move is marked type 1 only when the gesture is over 200 ms
                                    // old and has moved more than 8 px in total on an axis;
                                    // otherwise it is type 2.
                                    if ((System.currentTimeMillis() - touchStartTime) > 200L &&
                                            (moveDistanceX > 8.0F || moveDistanceY > 8.0F)) {
                                        type = 1;
                                    } else {
                                        type = 2;
                                    }
                                    // With an external source, a vertical move of more than 8 px
                                    // from the down point is passed on as a swipe down or up; a
                                    // move of exactly 8 px triggers neither.
                                    if (fromWebViewSource) {
                                        if ((rawY1 - touchDownY) > 8.0F) {
                                            webViewSource.onSwipeDown();
                                        }
                                        if ((rawY1 - touchDownY) < -8.0F) {
                                            webViewSource.onSwipeUp();
                                        }
                                    }
                                } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                                    type = 4;
                                } else {
                                    type = -1;
                                }
                                // Points are keyed by action, so each move replaces the last
                                // stored move and the record keeps one point per action type.
                                touchEvents.put(event.getActionMasked(), new TouchPoint(type, event.getSize(), event.getPressure(), System.currentTimeMillis()));

                                // A report is built only when the view is visible, its alpha
                                // converts to exactly 1 (alpha 0.99 gives 0), the gesture stayed a
                                // tap, and no click has been sent unless the ad allows repeats.
                                if (event.getAction() == MotionEvent.ACTION_UP && view.getVisibility() == View.VISIBLE
                                        && Float.valueOf(view.getAlpha()).intValue() == 1 && (!clickSent || AdFlagUtils.allowRepeatClick(adModel))
                                        && touchEnabled) {
                                    JSONObject params = new JSONObject();
                                    // down 事件
                                    params.put(StringDecoder.decode(""), touchDownX);
                                    params.put(StringDecoder.decode(""), touchDownY);
                                    params.put(StringDecoder.decode(""), touchStartTime);
                                    // up 事件
                                    params.put(StringDecoder.decode(""), event.getRawX());
                                    params.put(StringDecoder.decode(""), event.getRawY());
                                    long endMs = System.currentTimeMillis();
                                    try {
                                        long clickEnd = primaryWebView.getLandingPageClickEnd();
                                        // A click end recorded by the web view that is earlier
                                        // than now replaces the end time and is reset to -1 so it
                                        // is used once.
                                        if (clickEnd > 0L && clickEnd < endMs) {
                                            try {
                                                primaryWebView.setLandingPageClickEnd(-1L);
                                            } catch (Exception ignored) {
                                            }
                                            endMs = clickEnd;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    params.put(StringDecoder.decode(""), endMs);
                                    int[] position = new int[2];
                                    // The view whose position and size go into the report depends
                                    // on whether an external source is used.
                                    if (fromWebViewSource) {
                                        touchTargetView = rewardContext.activity.findViewById(ViewIds.SOURCE_CONTENT_VIEW);
                                    } else {
                                        touchTargetView = rewardContext.activity.findViewById(520093713);
                                    }
                                    if (touchTargetView != null) {
                                        touchTargetView.getLocationOnScreen(position);
                                        params.put(StringDecoder.decode(""), position[0]);
                                        params.put(StringDecoder.decode(""), position[1]);
                                        params.put(StringDecoder.decode(""), touchTargetView.getWidth());
                                        params.put(StringDecoder.decode(""), touchTargetView.getHeight());
                                    }
                                    if (rootView != null) {
                                        int[] rootPosition = new int[2];
                                        rootView.getLocationOnScreen(rootPosition);
                                        params.put(StringDecoder.decode(""), rootPosition[0]);
                                        params.put(StringDecoder.decode(""), rootPosition[1]);
                                        params.put(StringDecoder.decode(""), rootView.getWidth());
                                        params.put(StringDecoder.decode(""), rootView.getHeight());
                                    }
                                    params.put(StringDecoder.decode(""), event.getToolType(0));
                                    params.put(StringDecoder.decode(""), event.getDeviceId());
                                    params.put(StringDecoder.decode(""), event.getSource());
                                    // The touch record is encoded with a mode of 1 or 2 taken from
                                    // the global config switch.
                                    params.put(StringDecoder.decode(""), AdEventExtra.buildTouchInfo(touchEvents, ConfigManager.getInstance().isEnabled() ? 1 : 2));
                                    params.put(StringDecoder.decode(""), touchEnabled ? 1 : 2);
                                    params.put(StringDecoder.decode(""), 2);
                                    if (webClient != null) {
                                        // The client gets the touch details before the duplicate
                                        // check, so its own click reporting has current data even
                                        // when no report is sent from here.
                                        webClient.setExtraJson(params);
                                    }
                                    // Once a click has been sent, or when click reports are off
                                    // for this ad, the listener stops here without reporting.
                                    if (clickSent || AdFlagUtils.isClickReportDisabled(adModel)) {
                                        return false;
                                    }

                                    if (rewardVideo) {
                                        AdEventLogger.reportWithExtra(adModel, StringDecoder.decode(""), StringDecoder.decode(""), params);
                                    } else {
                                        AdEventLogger.reportWithExtra(adModel, StringDecoder.decode(""), StringDecoder.decode(""), params);
                                    }
                                    // Set only after a report is sent; it blocks later reports
                                    // unless the ad allows repeats.
                                    clickSent = true;
                                }
                            } catch (Throwable e) {
                                Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                            }
                            // Returns false on every path so the web view still handles the touch
                            // for scrolling and links.
                            return false;
                        }
                    });
                }
            }

            if (this.primaryWebView != null) {
                // Progress is given to the chrome client first and then to the outer listener,
                // where playable ads may take it over.
                this.primaryWebView.setWebChromeClient(new CustomWebChromeClient(primaryBridge, webViewTracker) {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (pageListener != null) {
                            pageListener.onProgressChanged2(view, newProgress);
                        }
                    }
                });
            }

            setupWebViewSettings(this.primaryWebView);
            // Software rendering is used on API 24 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.primaryWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            this.primaryWebView.setBackgroundColor(Color.WHITE);
            this.primaryWebView.setDisplayZoomControls(false);
        }
        // Runs even when the primary view is missing, so preload setup and the skip flag are still
        // worked out.
        loadPage();
    }

    /** 检查URL是否应该被拦截 */
    private boolean isBlockedUrl(String url) {
        // An empty failing URL is treated as blocked, so errors without a URL never mark the page
        // failed.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        // For landing page ads, URLs ending in a fixed suffix are ignored by all error handlers.
        return adModel.isLandingPage() && url.endsWith(StringDecoder.decode(""));
    }

    /**
     * 设置DownloadListener
     */
    public void setDownloadListener(DownloadListener listener) {
        // Calls with a missing view or a null listener are ignored, so the listener set earlier
        // stays in place.
        if (primaryWebView != null && listener != null) {
            primaryWebView.setDownloadListener(listener);
        }
    }

    /**
     * 设置WebView设置
     */
    public void setupWebViewSettings(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Cache and database storage are turned off for the page.
        WebViewSettings.create(rewardContext.activity)
                .setCacheEnabled(false)
                .setDatabaseEnabled(false)
                .apply(webView.getWebView());

        // The user agent is built from the web view's own with the number 5601 as given.
        webView.setUserAgentString(UserAgentUtils.buildUserAgent(webView.getWebView(), 5601));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is allowed in compatibility mode on API 21 and up.
            webView.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * 显示主WebView
     */
    public void showPrimaryWebView() {
        // Shows the primary view and hides the secondary one; nothing is sent to the bridges.
        DisplayUtils.setVisibility(primaryWebView, View.VISIBLE);
        DisplayUtils.setVisibility(secondaryWebView, View.GONE);
    }

    // ==================== 页面链接 ====================

    /**
     * 初始化页面链接
     */
    public void initPageUrl() {
        // The landing URL from the ad is passed through buildPageUrl with the values read in init,
        // so init must run first.
        this.pageUrl = AdModelUtils.getLandingUrl(this.adModel);

        this.pageUrl = buildPageUrl(pageUrl, this.adModel, pageMode, templateType, sourceType);
        if (!TextUtils.isEmpty(pageUrl)) {
            // landingFlag is left unchanged when the built URL is empty.
            landingFlag = pageUrl.contains(StringDecoder.decode(""));
        }
    }

    /**
     * 获取页面链接
     */
    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * 链接是否带有指定查询参数
     */
    public boolean hasLandingQuery() {
        // A missing URL means no landing query, which also turns off preload setup in loadPage.
        if (pageUrl == null) return false;
        try {
            // Only parameter names are checked, so the parameter counts even with an empty value;
            // a parse failure gives false.
            return Uri.parse(pageUrl).getQueryParameterNames().contains(StringDecoder.decode(""));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 落地页状态是否满足条件
     */
    public boolean isLandingReady() {
        // True only when the URL has the landing marker, loading has not been marked started, no
        // main error occurred and the primary page has finished.
        return landingFlag && !loaded && pageOk.get() && pageVisible;
    }

    /**
     * 判断是否需要跳过加载
     */
    public boolean isSkipLoad() {
        return skipLoad;
    }

    /** 判断页面是否还能用 */
    public boolean isPageOk() {
        return pageOk.get();
    }

    /**
     * 获取错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获取错误信息
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isBridgeClicked() {
        return bridgeClicked;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // ==================== 可见性管理 ====================

    /**
     * 值由0变为大于0时通知页面false，由大于0变为0时通知页面true
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        // Sends false when the volume rises from zero, or from the -1 start value, and true when
        // it drops to zero; for example 0 to 5 sends false, 5 to 0 sends true, and 3 to 5 sends
        // nothing.
        if (this.lastVisibility <= 0 && visibility > 0) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            sendVisibility(false);
        } else if (this.lastVisibility > 0 && visibility == 0) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            sendVisibility(true);
        }
        // The new value is always stored, so each change is compared with the one before it.
        this.lastVisibility = visibility;
    }

    /**
     * 设置loadUrl的开关
     */
    public void setLoadEnabled(boolean enabled) {
        this.loadEnabled = enabled;
    }

    // ==================== WebView状态 ====================

    /**
     * 主WebView丢失
     */
    public boolean isWebViewMissing() {
        // True when either the wrapper or the web view inside it is missing.
        return primaryWebView == null || primaryWebView.getWebView() == null;
    }

    /**
     * 主JsBridge就绪
     */
    public boolean isPrimaryBridgeReady() {
        if (primaryBridge == null) {
            return false;
        }
        // A bridge that exists but has not finished setup is not ready.
        return primaryBridge.isInitialized();
    }

    /**
     * 停止页面跟踪
     */
    public void stopTracker() {
        if (webViewTracker != null) {
            // Only the tracker is paused; the event reporter keeps its state.
            webViewTracker.onPause();
        }
    }

    /**
     * 记录当前时间
     */
    public void reportCurrentTime() {
        if (webViewTracker != null) {
            // Stores the wall-clock time as the last-seen time on the tracker.
            webViewTracker.setLastSeenTime(System.currentTimeMillis());
        }
    }

    /**
     * 暂停上报
     */
    public void pauseTracking() {
        if (eventReporter != null) {
            // Marks pause and finish on the reporter in that order.
            eventReporter.markPause();
            eventReporter.markFinished();
        }
    }

    public void onPageClose() {
        if (eventReporter != null) {
            // Only the reporter is notified; views and bridges are left as they are.
            eventReporter.markCompleted();
        }
    }

    /**
     * 页面进入后台
     */
    public void onPageBackground() {
        // Pauses reporting and tracking without touching the views or bridges.
        if (eventReporter != null) {
            eventReporter.markPause();
        }
        if (webViewTracker != null) {
            webViewTracker.onPause();
        }
    }

    // ==================== 页面状态 ====================

    /** 暂停WebView与桥接并累计停留时长 */
    public void onPageForeground() {
        // Pauses both views and both bridges and tells the pages they are hidden.
        if (primaryWebView != null) {
            primaryWebView.pauseWebView();
        }
        if (secondaryWebView != null) {
            secondaryWebView.pauseWebView();
        }
        // Adds the span since the last resume to the total, then sets the start to 0 so
        // onPageVisible starts a new span; for example a start at 10000 ms and a pause at 13500 ms
        // adds 3500. The start value -1 from before loading is not counted.
        if (pageStartTime > 0) {
            totalStayTime += SystemClock.elapsedRealtime() - pageStartTime;
            pageStartTime = 0;
        }
        if (primaryBridge != null) {
            primaryBridge.onPause();
            primaryBridge.setVisible(false);
            setBridgeState(primaryBridge, false);
            // Hidden pages are sent flags true and false; visible ones are sent false and true.
            sendBridgeFlags(primaryBridge, true, false);
        }
        // The secondary bridge is touched only for ads with a secondary page.
        if (secondaryBridge != null && AdModelUtils.hasSecondaryPage(adModel)) {
            secondaryBridge.onPause();
            secondaryBridge.setVisible(false);
            setBridgeState(secondaryBridge, false);
            sendBridgeFlags(secondaryBridge, true, false);
        }
    }

    /**
     * 恢复WebView与桥接
     */
    public void onPageVisible() {
        if (primaryWebView != null) {
            primaryWebView.resumeWebView();
        }
        if (secondaryWebView != null) {
            secondaryWebView.resumeWebView();
        }
        // A new span starts only after a pause has set the start to 0; before onLoadStarted the
        // value is -1 and no time is counted.
        if (pageStartTime == 0) {
            pageStartTime = SystemClock.elapsedRealtime();
        }
        if (primaryBridge != null) {
            primaryBridge.onResume();
            if (primaryWebView != null) {
                // Each bridge is told it is visible only if its view is on screen, so a resume
                // with the secondary page showing keeps the primary bridge hidden.
                if (primaryWebView.getVisibility() == View.VISIBLE) {
                    primaryBridge.setVisible(true);
                    setBridgeState(primaryBridge, true);
                    sendBridgeFlags(primaryBridge, false, true);
                } else {
                    primaryBridge.setVisible(false);
                    setBridgeState(primaryBridge, false);
                    sendBridgeFlags(primaryBridge, true, false);
                }
            }
        }
        if (secondaryBridge != null && AdModelUtils.hasSecondaryPage(adModel)) {
            secondaryBridge.onResume();
            if (secondaryWebView != null) {
                if (secondaryWebView.getVisibility() == View.VISIBLE) {
                    secondaryBridge.setVisible(true);
                    setBridgeState(secondaryBridge, true);
                    sendBridgeFlags(secondaryBridge, false, true);
                    // While the landing page has not reported ready, a click-through ad asks it
                    // again and restarts the one-second timeout.
                    if (!landingShown && rewardContext.ad.isClickThrough()) {
                        scheduleTimeout();
                    }
                } else {
                    secondaryBridge.setVisible(false);
                    setBridgeState(secondaryBridge, false);
                    sendBridgeFlags(secondaryBridge, true, false);
                }
            }
        }
        // 页面恢复可见时上报
        if (webViewTracker != null) {
            // The tracker is resumed last, after the bridge state is final.
            webViewTracker.onResume();
        }
    }

    /**
     * 页面开始上报
     */
    public void onPageStart() {
        if (eventReporter != null) {
            eventReporter.markShow();
        }
    }

    /**
     * 页面结束上报
     */
    public void onPageEnd() {
        if (eventReporter != null) {
            eventReporter.markFinished();
        }
    }

    /**
     * 记录开始加载并通知页面
     */
    public void onLoadStarted() {
        // Reports the start of loading, marks the page loaded, and starts the first stay-time
        // span.
        AdEventLogger.reportRaw(adModel, adTag, StringDecoder.decode(""), null);
        this.loaded = true;
        this.pageStartTime = SystemClock.elapsedRealtime();
        try {
            // The bridge may still be null here; the error is swallowed so the state above is
            // kept.
            primaryBridge.sendEvent(StringDecoder.decode(""), null);
        } catch (Exception ignored) {
        }
    }

    /**
     * 加载主页面
     */
    public void loadPage() {
        AdModel model = adModel;
        // Preload setup runs at most once per controller, and only for pages with the landing
        // query whose ad allows preloading.
        if (model != null && !model.isPreloadDisabled() && preloadLoader == null && hasLandingQuery()) {
            downloadUrl = adModel.getGeckoChannel();
            preloadLoader = GeckoManager.getInstance().getResLoader();
            downloadCode = GeckoManager.getInstance().getResCount(preloadLoader, downloadUrl);
            // The status is 2 when the channel has at least one cached resource and 0 otherwise;
            // it is passed to the tracker created in setupWebClient.
            downloadStatus = downloadCode > 0 ? 2 : 0;
            if (!TextUtils.isEmpty(downloadUrl)) {
                // The preload event carries loadDuration from init, so init must run before this.
                AdEventLogger.PreloadEvents.reportPreload(loadDuration, adModel, StringDecoder.decode(""), preloadLoader, downloadUrl);
            }
        }
        // A marker in the URL or the ad's skip flag stops loading; callers read this through
        // isSkipLoad.
        if (!TextUtils.isEmpty(pageUrl) && pageUrl.contains(StringDecoder.decode(""))
                || AdFlagUtils.shouldSkipLoad(adModel)) {
            skipLoad = true;
            return;
        }
        // Loads only when the view exists, loading is on, the URL is not empty and the ad is not
        // native-rendered.
        if (primaryWebView != null && loadEnabled && !TextUtils.isEmpty(pageUrl) && !AdModel.isNativeRender(adModel)) {
            // A fixed suffix is added to the URL used for loading; pageUrl itself stays unchanged
            // for the error checks.
            String url = pageUrl + StringDecoder.decode("");
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
            if (webViewTracker != null) {
                webViewTracker.markPageStart();
            }
            WebViewUtils.loadUrl(primaryWebView, url);
        }
    }

    /**
     * 在辅助WebView中加载视频页面
     */
    public void loadVideoPage() {
        // With no video info or page URL the secondary page is not loaded and clientReady keeps
        // its previous value.
        VideoInfo videoInfo = adModel.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        videoUrl = videoInfo.getPageUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // Uses the same URL building as the primary page so both carry the same layout parameters.
        videoUrl = buildPageUrl(videoUrl, adModel, pageMode, templateType, sourceType);
        // The secondary client reports to the same tracker and reporter as the primary one but
        // does not intercept requests or change pageOk.
        AdWebViewClient client = new AdWebViewClient(
                AdSdkManager.getContext(),
                secondaryBridge,
                adModel.getAdId(),
                webViewTracker,
                adModel.isLandingPage() || AdModelUtils.isFullLandingPage(adModel)
        ) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (eventReporter != null) {
                    eventReporter.markLoadEnd();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (eventReporter != null) {
                    eventReporter.markLoadStart();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (isBlockedUrl(failingUrl)) {
                    return;
                }
                // Secondary errors clear clientReady, so showLandingPage shows the end card
                // instead of this page.
                clientReady = false;
                RewardWebPageController.this.errorCode = errorCode;
                RewardWebPageController.this.errorMessage = description;
                if (eventReporter != null) {
                    try {
                        JSONObject errorInfo = new JSONObject();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            errorInfo.put(StringDecoder.decode(""), errorCode);
                            errorInfo.put(StringDecoder.decode(""), description);
                        }
                        eventReporter.recordExtra(errorInfo);
                    } catch (JSONException ignored) {
                    }
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only an HTTP error on the exact secondary URL clears clientReady; sub-resource
                // errors are only recorded.
                if (request != null && !TextUtils.isEmpty(videoUrl)
                        && videoUrl.equals(String.valueOf(request.getUrl()))) {
                    clientReady = false;
                    if (errorResponse != null) {
                        RewardWebPageController.this.errorCode = errorResponse.getStatusCode();
                        RewardWebPageController.this.errorMessage = StringDecoder.decode("");
                    }
                }
                if (eventReporter != null) {
                    try {
                        JSONObject errorInfo = new JSONObject();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && errorResponse != null) {
                            errorInfo.put(StringDecoder.decode(""), errorResponse.getStatusCode());
                            errorInfo.put(StringDecoder.decode(""), errorResponse.getReasonPhrase());
                        }
                        eventReporter.recordExtra(errorInfo);
                    } catch (JSONException ignored) {
                    }
                }
                if (request != null) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request != null && request.getUrl() != null && isBlockedUrl(request.getUrl().toString())) {
                    return;
                }
                clientReady = false;
                if (eventReporter != null) {
                    try {
                        JSONObject errorInfo = new JSONObject();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null) {
                            errorInfo.put(StringDecoder.decode(""), error.getErrorCode());
                            errorInfo.put(StringDecoder.decode(""), error.getDescription());
                        }
                        eventReporter.recordExtra(errorInfo);
                    } catch (JSONException ignored) {
                    }
                }
                if (error != null) {
                    RewardWebPageController.this.errorCode = error.getErrorCode();
                    RewardWebPageController.this.errorMessage = String.valueOf(error.getDescription());
                }
                if (request == null) {
                    return;
                }
                super.onReceivedError(view, request, error);
            }
        };
        // Needs secondaryWebView to be present; setPageVisibility calls this only for ads with a
        // secondary page.
        secondaryWebView.setWebViewClient(client);
        secondaryWebView.setWebChromeClient(new CustomWebChromeClient(secondaryBridge, webViewTracker) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (rewardContext.useWebViewSource && rewardContext.progressListener != null) {
                    rewardContext.progressListener.onProgressChanged(view, newProgress);
                }
            }
        });
        WebViewUtils.loadUrl(secondaryWebView, videoUrl);
        // clientReady is set right after the load call, so an error that arrives later sets it
        // back to false.
        clientReady = true;
    }

    /**
     * 切换到辅助页面，辅助页面不可用时展示结束页
     */
    public void showLandingPage() {
        // pageOk is overwritten with the secondary page state, so a secondary failure also makes
        // isPageOk false.
        pageOk.set(clientReady);
        // If the secondary page is already showing and usable, only the ready check and its
        // timeout are scheduled.
        if (secondaryWebView.getVisibility() == View.VISIBLE && clientReady) {
            scheduleTimeout();
        } else {
            // Otherwise the control bar is hidden, the playable is reset, and the primary page is
            // told it is hidden and stopped.
            rewardContext.controlBar.setVisible(false);
            rewardContext.playableManager.reset();
            sendBridgeFlags(primaryBridge, true, false);
            setBridgeState(primaryBridge, false);
            setBridgeVisible(primaryBridge, false);
            primaryWebView.stopWebView();
            // A usable secondary page is made visible and told its state, with the first flag
            // following whether the video is paused; the pending timeout is cancelled and the end
            // card shown if it is not already.
            if (clientReady) {
                secondaryWebView.setVisibility(View.VISIBLE);
                sendBridgeFlags(secondaryBridge, rewardContext.videoPaused, true);
                setBridgeState(secondaryBridge, true);
                setBridgeVisible(secondaryBridge, true);
                rewardContext.handler.removeMessages(600);
                RewardContext context = rewardContext;
                if (!context.endCardManager.isShowing(context.endCard)) {
                    rewardContext.endCard.show();
                }
            } else {
                // Without a usable secondary page the end card manager shows its own end card.
                rewardContext.endCardManager.showEndCard();
            }
        }
    }

    /**
     * 页面结果上报
     */
    public void onPageResult(boolean success, int errorCode, String errorMessage) {
        // Results are dropped before setupBridges creates the reporter.
        if (eventReporter == null) {
            return;
        }
        if (success) {
            eventReporter.markRenderEnd();
        } else {
            eventReporter.recordError(errorCode, errorMessage);
        }
    }

    /**
     * 释放资源并上报停留时长
     */
    public void release() {
        // 回收WebView到池
        if (primaryWebView != null) {
            // Both web views go to the recycler before the reports and bridge teardown below.
            WebViewRecycler.recycle(primaryWebView.getWebView());
        }
        if (secondaryWebView != null) {
            WebViewRecycler.recycle(secondaryWebView.getWebView());
        }
        // Stay time is reported only when at least one span was added by a pause; the open span
        // since the last resume is added first.
        if (totalStayTime > 0) {
            if (pageStartTime > 0) {
                totalStayTime = totalStayTime + (SystemClock.elapsedRealtime() - pageStartTime);
            }
            AdEventLogger.reportEvent(
                    totalStayTime,
                    rewardContext.ad,
                    adTag,
                    StringDecoder.decode(""),
                    null
            );
        }

        // 清理引用
        this.primaryWebView = null;

        // The reporter is forced to send its data unless the ad turns reporting off.
        if (eventReporter != null && !AdFlagUtils.isReportDisabled(adModel)) {
            eventReporter.setForced(true);
            eventReporter.report();
        }
        // 销毁JsBridge
        if (primaryBridge != null) {
            primaryBridge.destroy();
        }
        if (secondaryBridge != null) {
            secondaryBridge.destroy();
        }
        if (webViewTracker != null) {
            // The tracker is told whether the ad is a landing page type when it is destroyed.
            webViewTracker.onDestroy(adModel.isLandingPage() || AdModelUtils.isFullLandingPage(adModel));
        }
        // Undoes the volume registration made when the page finished.
        DeviceUtils.AudioInfoReceiver.unregister(this);
    }

    /**
     * 发送尺寸变化消息到子页面
     */
    public void sendSizeChanged(int width, int height) {
        // The size is dropped when no bridge exists yet or the activity is finishing.
        if (primaryBridge == null || rewardContext.activity.isFinishing()) {
            return;
        }
        try {
            JSONObject size = new JSONObject();
            size.put(StringDecoder.decode(""), width);
            size.put(StringDecoder.decode(""), height);
            primaryBridge.sendEvent(StringDecoder.decode(""), size);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), "", e);
        }
    }

    /**
     * 构建页面URL
     */
    public static String buildPageUrl(String baseUrl, AdModel model, int pageMode, int templateType, int sourceType) {
        // The aspect ratio is read first, so a null model throws even for an empty URL.
        float videoRatio = model.getAspectRatio();

        if (!TextUtils.isEmpty(baseUrl)) {
            // Page mode 1 adds an extra parameter first; the suffix used depends on whether the
            // URL already contains a fixed marker.
            if (pageMode == 1) {
                baseUrl = (baseUrl.contains(StringDecoder.decode("")) ? (baseUrl + StringDecoder.decode("")) : (baseUrl + StringDecoder.decode("")))
                        + StringDecoder.decode("");
            }
            // Then templateType, sourceType and the aspect ratio are appended, each after its own
            // key; for example 2, 1 and 0.5625 are added as the text "2", "1" and "0.5625".
            baseUrl = (baseUrl.contains(StringDecoder.decode("")) ? (baseUrl + StringDecoder.decode("")) : (baseUrl + StringDecoder.decode("")))
                    + StringDecoder.decode("") + templateType
                    + StringDecoder.decode("") + sourceType
                    + StringDecoder.decode("") + videoRatio;
        }
        // Full landing page URLs are returned as built; all others go through processUrl, which
        // may change them further.
        return AdModelUtils.isFullLandingPage(model) ? baseUrl : UrlUtils.processUrl(baseUrl);
    }

    /**
     * 设置主WebView透明度
     */
    public void setPrimaryAlpha(float alpha) {
        // Changes only the wrapper's alpha; the touch listener reports clicks only while the
        // touched view's alpha is exactly 1.
        DisplayUtils.setAlpha(primaryWebView, alpha);
    }

    // ==================== WebView操作 ====================

    /**
     * 设置WebViewSource接口引用
     */
    public SSWebView endCardView;
    /**
     * Held for callers of getBackgroundView; nothing in this class sets it.
     */
    public View backgroundView;
    public boolean playableShown;
    public boolean playableReady;

    public SSWebView getEndCardView() {
        return endCardView;
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    public long getLoadTime() {
        return loadDuration;
    }

    public String loadExtra;

    public String getLoadExtra() {
        return loadExtra;
    }

    public void setPlayableShown(boolean playableShown) {
        this.playableShown = playableShown;
    }

    public void setPlayableReady(boolean playableReady) {
        this.playableReady = playableReady;
    }

    public void onLoaded() {
    }

    public void onSwitchPage() {
    }

    public void showEndCard() {
    }

    public void showMuteButton() {
    }

    /**
     * Must be called before init, since setupViews reads the source to pick the primary view.
     */
    public void setWebViewSource(WebViewSource source) {
        this.webViewSource = source;
    }

    /** 发送主JsBridge状态 */
    public void setPrimaryBridgeState(boolean state) {
        setBridgeState(primaryBridge, state);
    }

    /**
     * 发送状态到桥接
     */
    public void setBridgeState(JsBridge bridge, boolean state) {
        // The playable manager is updated before the bridge event, so it changes even when the
        // send fails or the bridge is null.
        try {
            rewardContext.playableManager.setWebVisible(state);
            JSONObject data = new JSONObject();
            // The state is sent as 1 for true and 0 for false; any error, including a null bridge,
            // is swallowed.
            data.put(StringDecoder.decode(""), state ? 1 : 0);
            bridge.sendEvent(StringDecoder.decode(""), data);

        } catch (Exception ignored) {

        }
    }

    /**
     * 通知页面静音状态
     */
    public void sendVisibility(boolean visible) {
        // Nothing is sent when the primary bridge is missing or the activity is finishing;
        // onVisibilityChanged passes true when the volume drops to zero.
        if (primaryBridge == null || rewardContext.activity.isFinishing()) {
            return;
        }
        // The playable manager is given the same value before the page.
        rewardContext.playableManager.setMuted(visible);
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), visible);
            primaryBridge.sendEvent(StringDecoder.decode(""), data);
        } catch (Exception e) {
        }
    }

    /**
     * 设置JsBridge可见性
     */
    public void setBridgeVisible(JsBridge bridge, boolean visible) {
        // The check is made on the primary bridge and the activity, then the given bridge is
        // changed.
        if (primaryBridge == null || rewardContext.activity.isFinishing()) {
            return;
        }
        bridge.setVisible(visible);
    }

    /** 主JsBridge可见性 */
    public void setPrimaryBridgeVisible(boolean visible) {
        setBridgeVisible(primaryBridge, visible);
    }

    /**
     * 发送标志到子页面
     */
    public void setBridgeFlags(boolean destroyed, boolean foreground) {
        sendBridgeFlags(primaryBridge, destroyed, foreground);
    }

    /**
     * 发送标志到子页面
     */
    public void sendBridgeFlags(JsBridge bridge, boolean destroyed, boolean foreground) {
        // Both flags are sent together in one event; errors, including a null bridge, are
        // swallowed.
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), destroyed);
            data.put(StringDecoder.decode(""), foreground);
            bridge.sendEvent(StringDecoder.decode(""), data);
        } catch (Exception ignored) {

        }
    }

    /**
     * 创建并配置JsBridge
     */
    public void setupBridges(Boolean isGlProSwitch, JsMessageHandler messageHandler, String pageUrl) {
        // Nothing is created without a primary view, so both bridges and the reporter stay null
        // and later calls that need them do nothing.
        if (primaryWebView == null) {
            return;
        }

        // The primary bridge is tagged 3 for full landing pages and 2 otherwise, matching the
        // reporter type.
        Map<String, Object> eventTags = new HashMap<>();
        if (AdModelUtils.isFullLandingPage(adModel)) {
            eventTags.put(StringDecoder.decode(""), 3);
        } else {
            eventTags.put(StringDecoder.decode(""), 2);
        }
        // One reporter is shared by both bridges and read by the web clients and lifecycle
        // methods.
        eventReporter = createEventReporter();

        primaryBridge = new JsBridge(rewardContext.activity);
        String slotId = adModel.getSlotId();

        // The Boolean is unboxed here, so it must not be null; true selects ad type 7 and false
        // selects 5.
        boolean fullVideo = isGlProSwitch;
        primaryBridge
                .setWebView(primaryWebView)
                .setAdModel(adModel)
                .setAdId(adModel.getAdId())
                .setLogExtra(adModel.getLogExtra())
                .setAdType(fullVideo ? 7 : 5)
                .setViewSizeSupplier(new ViewSizeProvider(primaryWebView))
                .setSlotId(slotId)
                .setContainerView(primaryWebView)
                .setPageUrl(hasLandingQuery() ? StringDecoder.decode("") : pageUrl)
                .setExtraParams(eventTags)
                .setEventListener(eventReporter)
                .setActionCallback(new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Clicks reported by the page go through the installed web client, which
                        // exists only after initWebPage.
                        if (webClient != null) {
                            webClient.reportClick();
                        }
                    }
                })
        ;
        // 辅助桥接
        Map<String, Object> secondaryTags = new HashMap<>();
        // The secondary bridge gets its tag only when the ad has a secondary page, and an empty
        // map otherwise.
        if (AdModelUtils.hasSecondaryPage(adModel)) {
            secondaryTags.put(StringDecoder.decode(""), 2);
        }
        secondaryBridge = new JsBridge(rewardContext.activity);
        secondaryBridge
                .setWebView(secondaryWebView)
                .setAdModel(adModel)
                .setAdId(adModel.getAdId())
                .setLogExtra(adModel.getLogExtra())
                .setAdType(!isGlProSwitch ? 5 : 7)
                .setViewSizeSupplier(new ViewSizeProvider(secondaryWebView))
                .setContainerView(secondaryWebView)
                .setSlotId(slotId)
                .setPageUrl(hasLandingQuery() ? StringDecoder.decode("") : pageUrl)
                .setExtraParams(secondaryTags)
                .setEventListener(eventReporter)
                .setActionCallback(new ActionCallback() {
                    @Override
                    public void onAction() {
                        if (webClient != null) {
                            webClient.reportClick();
                        }
                    }
                })
                .setReadyListener(new JsBridge.BridgeReadyListener() {
                    // Runs when the secondary page reports ready: it cancels message 600, locks
                    // the control bar, sets the shared ready flag and tells the end card.
                    @Override
                    public void onReady() {
                        // 落地页已就绪
                        landingShown = true;
                        rewardContext.handler.removeMessages(600);
                        rewardContext.controlBar.setClickable(false);
                        rewardContext.landingPageReady.set(true);
                        rewardContext.endCard.onLandingReady();
                        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adModel.isClickThrough());

                        // For ads that are not click-through in supported scenes, the reward bar's
                        // click listener is wrapped by a touch handler that can restore it later.
                        if (!adModel.isClickThrough() && AdCacheUtils.isSupported(AdModelUtils.getSceneType(adModel))) {
                            final View barView = rewardContext.rewardBar.getView();
                            // The original listener is read from the bar's tag stored under the
                            // bar's own id; with no listener the bar is left unchanged.
                            final View.OnClickListener listener = (View.OnClickListener) barView.getTag(barView.getId());
                            if (listener != null) {
                                RewardBarTouchHandler handler = new RewardBarTouchHandler(rewardContext, barView, listener);
                                barView.setOnClickListener(handler);
                                barView.setOnTouchListener(handler);
                            }
                        }
                    }
                });

        // 设置WebView生命周期回调
        primaryBridge.setLifecycleListener(new WebViewLifecycleCallback(primaryWebView));
        secondaryBridge.setLifecycleListener(new WebViewLifecycleCallback(secondaryWebView));

        primaryBridge.setClickView(rewardContext.rewardBar.getView())
                .setDownloadHelper(rewardContext.downloadHelper)
                .setMessageHandler(messageHandler)
                .setBridgeDelegate(rewardContext.playableManager.getBridgeDelegate())
                .setWebActionListener(new WebActionListener() {
                    @Override
                    public void onLoadResult(boolean uploaded, int interpolation, String s) {
                        if (uploaded) {
                            rewardContext.playableManager.onPageReady();
                        }
                        if (!AdModel.isPlayableAd(rewardContext.ad)) {
                            return;
                        }
                        if (AdModelUtils.isFullLandingPage(rewardContext.ad)) {
                            return;
                        }
                        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + uploaded);
                        RewardWebPageController.this.onPageResult(uploaded, interpolation, s);
                    }

                    @Override
                    public void onClick() {
                        // The page click is turned into a tap on the reward bar, so both bridges
                        // use the bar's own click path.
                        bridgeClicked = true;
                        rewardContext.rewardBar.getView().performClick();
                    }
                });
        // 设置落地页标志
        primaryBridge.setLandingFlag(landingFlag);


        secondaryBridge.setClickView(rewardContext.rewardBar.getView())
                .setWebActionListener(new WebActionListener() {
                    @Override
                    public void onClick() {
                        bridgeClicked = true;
                        rewardContext.rewardBar.getView().performClick();
                    }

                    // Load results from the secondary page are ignored.
                    @Override
                    public void onLoadResult(boolean uploaded, int interpolation, String s) {
                    }
                });

    }

    /** 初始化事件上报器 */
    private PageEventListener createEventReporter() {
        // The report type is 3 for full landing pages and 2 otherwise, and the name depends on
        // rewardVideo.
        int type = AdModelUtils.isFullLandingPage(adModel) ? 3 : 2;
        return new ReportTracker(type, StringDecoder.decode(rewardVideo ? "" : ""), adModel);
    }

    private void scheduleTimeout() {
        // Asks the secondary page to report ready and posts message 600 after 1000 ms; the ready
        // callback and showLandingPage remove it.
        secondaryBridge.sendEvent(StringDecoder.decode(""), null);
        rewardContext.handler.sendEmptyMessageDelayed(600, 1000L);
    }

    /** 更新主WebView可见性 */
    public void setPageVisibility(int visibility) {
        // Both the wrapper and the inner web view get the visibility, since either may be checked
        // elsewhere.
        DisplayUtils.setVisibility(primaryWebView, visibility);
        if (primaryWebView != null) {
            DisplayUtils.setVisibility(primaryWebView.getWebView(), visibility);
        }
        // Landing page ads get the landing setup on the primary view as well, tagged like the
        // secondary view.
        if (primaryWebView != null && (adModel.isLandingPage() || AdModelUtils.isFullLandingPage(adModel))) {
            primaryWebView.setLandingPage(true);
            primaryWebView.setTag(AdModelUtils.isFullLandingPage(adModel) ? adTag : StringDecoder.decode(""));
            primaryWebView.setMaterialMeta(adModel.getMaterialMeta());
        }
        // Each call with VISIBLE for an ad with a secondary page loads the secondary page again
        // and resets clientReady.
        if (visibility == View.VISIBLE && AdModelUtils.hasSecondaryPage(adModel)) {
            loadVideoPage();
        }
    }

    /**
     * 提供视图尺寸
     */
    public static class ViewSizeProvider implements ViewSizeSupplier {
        /**
         * Gives the page a size to lay out with even before the view has been measured.
         */
        public final View view;

        public ViewSizeProvider(View view) {
            this.view = view;
        }

        @Override
        public int getViewHeight() {
            // A missing or unmeasured view gives a height of 0 or less, so the screen height is
            // returned instead; for example a measured height of 0 on a 2340 px screen returns
            // 2340.
            int height;
            if (view != null) {
                height = view.getMeasuredHeight();
            } else {
                height = -1;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + height);
            return height <= 0 ? DisplayUtils.getScreenHeight(AdSdkManager.getContext()) : height;
        }

        @Override
        public int getViewWidth() {
            // Width uses the same rule, falling back to the screen width when the measured value
            // is 0 or less.
            int width;
            if (view != null) {
                width = view.getMeasuredWidth();
            } else {
                width = -1;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + width);
            return width <= 0 ? DisplayUtils.getScreenWidth(AdSdkManager.getContext()) : width;
        }
    }

    /**
     * WebViewLifecycleCallback 类 - WebView生命周期回调
     */
    public static class WebViewLifecycleCallback implements WebViewActionListener {
        public final SSWebView webView;

        /**
         * Only this class creates these, one per bridge, bound to that bridge's view; a null view
         * turns both actions into logging only.
         */
        private WebViewLifecycleCallback(SSWebView webView) {
            this.webView = webView;
        }

        @Override
        public void onWebViewPause() {
            if (webView == null) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            webView.pauseWebView();
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void onWebViewRefresh() {
            if (webView == null) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            webView.refreshWebView();
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 奖励栏点击处理
     */
    public static class RewardBarTouchHandler extends VideoClickHandler implements TouchEventCallback {
        public final View.OnClickListener clickListener;
        public final View barView;
        public final RewardContext rewardContext;

        /**
         * The handler type is 7 for reward video and 5 otherwise; it gets fixed extra parameters,
         * the video progress provider, and itself as touch callback.
         */
        public RewardBarTouchHandler(RewardContext context, View targetView, View.OnClickListener clickListener) {
            super(context.activity, context.ad, context.adTag,
                    context.rewardVideo ? 7 : 5);
            this.rewardContext = context;
            this.barView = targetView;
            this.clickListener = clickListener;
            Map<String, Object> extraParams = new HashMap<>();
            extraParams.put(StringDecoder.decode(""), Boolean.TRUE);
            extraParams.put(StringDecoder.decode(""), 2);
            setExtraParams(extraParams);
            setVideoProgressProvider(context.videoManager.getProgressProvider());
            setTouchEventCallback(this);
        }

        @Override
        public void onClick(View view, float downX, float downY, float upX, float upY,
                            SparseArray<TouchPoint> events, boolean scrolled) {
            // For click-through ads the original listener handles the tap and the bar is put back
            // to its original listeners, so this handler runs once.
            if (adModel.isClickThrough()) {
                clickListener.onClick(view);
                barView.setOnTouchListener(null);
                barView.setOnClickListener(clickListener);
                return;
            }
            // Otherwise the base handler reports the click and the activity handles it as a reward
            // bar click.
            super.onClick(view, downX, downY, upX, upY, events, scrolled);
            rewardContext.activity.onRewardBarClick(view);
        }

        /**
         * When the base handler clears the touch, the bar's original click listener is put back.
         */
        @Override
        public void onTouchCleared(View view, int state) {
            barView.setOnTouchListener(null);
            barView.setOnClickListener(clickListener);
        }
    }

    // ==================== 内部类 ====================

    /**
     * WebPageListener 回调接口
     */
    public interface WebPageListener {
        /**
         * Callbacks from the primary client to initWebPage, each called after the client's own
         * handling.
         */
        void onPageFinished2(WebView view, String url);

        void onPageStarted2(WebView view, String url, Bitmap favicon);

        void onProgressChanged2(WebView view, int newProgress);
    }

}
