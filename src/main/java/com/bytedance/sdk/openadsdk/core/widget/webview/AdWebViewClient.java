/*
 * Steers navigation, page events and error reporting for an ad's WebView. shouldOverrideUrlLoading
 * tries each URL in a fixed order. A bridge-scheme URL goes to the JsBridge. A URL whose host
 * matches a constant goes to one external app, and HTTP(S) goes back to the WebView. Any other
 * scheme goes to the deep-link chain in handleDeepLink or to a generic system intent. Page, error
 * and resource callbacks are forwarded to the WebPageTracker. The pending click context (clickInfo
 * or extraJson) set by callers is what turns a successful external launch into one click report
 * through reportClick, and that context is then cleared.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.utils.Logger;
import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.JsBridge;
import com.bytedance.sdk.openadsdk.core.model.AdEventExtra;
import com.bytedance.sdk.openadsdk.core.model.AdFlagUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.report.WebPageTracker;
import com.bytedance.sdk.openadsdk.utils.UserAgentUtils;
import com.com.bytedance.overseas.sdk.deeplink.BaseJumper;
import com.com.bytedance.overseas.sdk.deeplink.DeepLinkJumper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

/**
 * <p>
 * WebViewClient implementation for handling ad webview interactions
 * </p>
 *
 * This class extends the SSWebView's WebViewClient to provide custom handling
 * for ad-related web content, including:
 * <ul>
 * <li>Deep link handling</li>
 * <li>File extension lookup for failing URLs</li>
 * <li>Click tracking</li>
 * <li>Page lifecycle events</li>
 * </ul>
 */
public class AdWebViewClient extends SSWebView.BaseWebViewClient {

    // Known file extensions
    public static final HashSet<String> FILE_EXTENSIONS = new HashSet<>();

    /**
     * Initialize the known file extensions
     */
    static {
        // Each entry is a decoded constant. getDownloadExtension only looks up lowercased suffixes
        // that start with a dot, so an entry can match only if it has that form.
        FILE_EXTENSIONS.add(StringDecoder.decode(""));
        FILE_EXTENSIONS.add(StringDecoder.decode(""));
        FILE_EXTENSIONS.add(StringDecoder.decode(""));
        FILE_EXTENSIONS.add(StringDecoder.decode(""));
        FILE_EXTENSIONS.add(StringDecoder.decode(""));
        FILE_EXTENSIONS.add(StringDecoder.decode(""));
    }

    public final Context context;
    public final JsBridge adLoader;
    public final String pageType;

    /**
     * Extra event parameters, handed unchanged to AdEventLogger.reportFullEvent when a click is
     * reported with clickInfo.
     */
    public Map<String, Object> extras;
    public AdModel adModel;
    /**
     * URL of the page this client serves, set by setUrl. reportClick does nothing while it is
     * empty, and the deep-link launchers receive it as the source page.
     */
    public String url;

    public WebPageTracker listener;
    public boolean interceptEnabled = true;
    public boolean configureSettings = true;
    /**
     * Pending click context. handleRedirect and handleIntentUrl need it or extraJson to be
     * non-null before they report a click. Both clear it after a launch attempt, so a later
     * navigation without a new click is not counted.
     */
    public AdEventExtra clickInfo;
    public JSONObject extraJson;
    /**
     * Makes reportClick fire at most once per client; nothing in this class sets it back to false.
     */
    public boolean clickReported;
    /**
     * Forwarded unchanged to the tracker's onPageFinished.
     */
    public final boolean isPreload;

    public AdWebViewClient(Context context, JsBridge adLoader, String pageType, WebPageTracker listener, boolean isPreload) {
        super();
        this.context = context;
        this.adLoader = adLoader;
        this.pageType = pageType;
        this.listener = listener;
        this.isPreload = isPreload;
    }

    /**
     * Extracts the file extension from a URL if it is in the known set
     * @param url The URL to check
     * @return The file extension with prefix if known, null otherwise
     */
    public static String getDownloadExtension(String url) {
        if (url == null) {
            return null;
        }

        int index = url.lastIndexOf(46);
        if (index < 0 || index == url.length() - 1) {
            return null;
        }

        String extension = url.substring(index);
        if (extension == null) {
            return null;
        }

        // The lookup lowercases, but the result keeps the URL's own case after the decoded prefix.
        // So ".Zip" matches only if the set holds ".zip", and is then returned as the prefix plus
        // ".Zip".
        if (FILE_EXTENSIONS.contains(extension.toLowerCase(Locale.getDefault()))) {
            return StringDecoder.decode("") + extension;
        }

        return null;
    }

    /**
     * Checks if the given scheme matches the ad model's source
     * @param scheme The scheme to check
     * @return true if scheme matches ad model source, false otherwise
     */
    private boolean matchesAdSource(String scheme) {
        // If the ad model does not support deep-link jumps, no scheme is treated as the ad's own
        // source.
        if (!AdFlagUtils.supportsDeepLinkJump(adModel)) {
            return false;
        }

        String adSource = adModel.getAdSource();
        return TextUtils.equals(adSource, scheme);
    }

    public void setClickInfo(AdEventExtra clickInfo) {
        this.clickInfo = clickInfo;
    }

    /**
     * Attempts to handle deep links through various methods
     * @param url The URL to handle
     * @return true if deep link was successfully handled
     */
    public boolean handleDeepLink(String url) {
        if (context == null) {
            return false;
        }

        String packageName = "";
        String fallbackUrl = "";

        // With no ad model or no deep-link data, the package name and fallback stay empty. The
        // direct URI launch is then the only step with real input.
        if (adModel != null && adModel.getDeepLink() != null) {
            packageName = adModel.getDeepLink().getPackageName();
            fallbackUrl = adModel.getDeepLink().getFallbackUrl();
        }

        // Short-circuit order: the URL itself is tried first, then the deep link's package, then
        // the fallback URL. The first launcher that returns true ends the chain and is the result.
        return DeepLinkJumper.launchUri(url, context, this.url, adModel, null) ||
                DeepLinkJumper.launchPackage(adModel, packageName, context, this.url, null) ||
                BaseJumper.openUrl(context, fallbackUrl, packageName, this.url, adModel);
    }

    /**
     * Opens URLs with a specific host through an external app
     * @param url The URL to check
     * @return true if URL was handled, false otherwise
     */
    public boolean handleIntentUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            // The host, not the scheme, is compared, so any scheme whose host equals the decoded
            // constant is taken.
            String scheme = uri.getHost();

            if (!StringDecoder.decode("").equals(scheme)) {
                return false;
            }

            // For ads that support deep-link jumps, navigation with no pending click context is
            // swallowed. Returning true stops the WebView from loading it, and no app is launched.
            if (AdFlagUtils.supportsDeepLinkJump(adModel) && extraJson == null && clickInfo == null) {
                return true;
            }

            Intent intent = new Intent(StringDecoder.decode(""));
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setData(uri);
            intent.setPackage(StringDecoder.decode(""));
            context.startActivity(intent);

            // The report must come before the context is cleared, because reportClick reads
            // clickInfo and extraJson.
            reportClick();
            extraJson = null;
            clickInfo = null;

            return true;
        } catch (Throwable ignored) {
            // Any failure, such as a missing target app, returns false, so
            // shouldOverrideUrlLoading goes on to its later routes.
            return false;
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (Logger.isDebug()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
        }

        if (listener != null) {
            listener.onPageFinished(webView, url, isPreload);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);

        if (listener != null) {
            listener.onPageStarted(webView, url, favicon);
        }

        // When enabled, WebViewSettings is re-applied at every page start, which also strips the
        // JavaScript interfaces that apply removes. Zoom follows the WebView's current built-in
        // zoom controls, and hardware layers are used from API 19.
        if (configureSettings) {
            boolean hardwareAccelerated = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            WebViewSettings.create(context)
                    .setHardwareAccelerated(hardwareAccelerated)
                    .setSupportZoom(webView.getSettings().getBuiltInZoomControls())
                    .apply(webView);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);

        // Skip handling for Android M+ (23) as it's handled by onReceivedError(WebView, WebResourceRequest, WebResourceError)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }

        if (listener != null) {
            // Before API 23 there is no main-frame flag. An error counts as main-frame when the
            // failing URL equals the URL the WebView currently shows.
            boolean isMainFrame = webView != null && failingUrl != null && failingUrl.equals(webView.getUrl());
            String downloadUrl = getDownloadExtension(failingUrl);
            listener.onReceivedError(webView, errorCode, description, failingUrl, downloadUrl, isMainFrame);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);

        if (listener != null && errorResponse != null) {
            Uri url = request.getUrl();
            String urlStr = url != null ? url.toString() : "";

            Map<String, String> headers = request.getRequestHeaders();
            String downloadUrl = "";

            // The download value comes from a request header named by a decoded constant, and
            // stays empty when that header is absent.
            if (headers.containsKey(StringDecoder.decode(""))) {
                downloadUrl = headers.get(StringDecoder.decode(""));
            }

            boolean isMainFrame = request != null && request.isForMainFrame();
            listener.onReceivedError(
                    webView,
                    errorResponse.getStatusCode(),
                    String.valueOf(errorResponse.getReasonPhrase()),
                    urlStr,
                    downloadUrl,
                    isMainFrame
            );
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The connection is always cancelled, never proceeded, so a page with a certificate error
        // does not load. An exception from the handler is ignored.
        if (handler != null) {
            try {
                handler.cancel();
            } catch (Throwable ignored) {
            }
        }

        if (listener != null) {
            // These defaults are reported when the SslError is null or reading it throws: code 0,
            // a decoded message and a null URL, which makes the download extension null. SSL
            // failures are always reported as main-frame.
            int errorCode = 0;
            String message = StringDecoder.decode("");
            String failingUrl = null;

            if (error != null) {
                try {
                    errorCode = error.getPrimaryError();
                    message = StringDecoder.decode("") + error;
                    failingUrl = error.getUrl();
                } catch (Throwable ignored) {
                }
            }

            listener.onReceivedError(
                    webView,
                    errorCode,
                    message,
                    failingUrl,
                    getDownloadExtension(failingUrl),
                    true
            );
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        try {
            // The whole WebView pool is cleared after a renderer crash, and any failure doing so
            // is ignored. The return value still comes from the base class.
            com.bytedance.sdk.component.adexpress.webview.WebViewPool.getInstance().clearPool();
        } catch (Exception ignored) {
        }

        return super.onRenderProcessGone(webView, detail);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // Each request is only reported to the tracker; returning the base result leaves loading
        // to the WebView.
        if (listener != null) {
            listener.onLoadResource(webView, request);
        }

        return super.shouldInterceptRequest(webView, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + url);

        try {
            Uri uri = Uri.parse(url);
            // For a URL without a scheme, getScheme returns null, and the resulting exception
            // lands in the outer catch.
            String scheme = uri.getScheme().toLowerCase();

            if (StringDecoder.decode("").equals(scheme)) {
                UserAgentUtils.handleBridgeUri(uri, adLoader);
                return true;
            }

            if (handleIntentUrl(url)) {
                return true;
            }

            // HTTP(S) URLs stay inside the WebView through the base class; only other schemes go
            // on to app launching.
            if (HttpUtils.isHttpUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            // For deep-link ads, a custom-scheme URL is consumed whether or not handleRedirect
            // launches anything.
            if (AdFlagUtils.supportsDeepLinkJump(adModel)) {
                handleRedirect(scheme, url);
                return true;
            }

            try {
                // Remaining schemes are offered to the system as an intent. A failure is ignored,
                // and the URL is still consumed.
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable ignored) {
            }

            return true;
        } catch (Throwable e) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""), e);

            // When parsing or routing throws, the bridge decides whether the URL is swallowed or
            // left to the base class.
            if (adLoader != null) {
                boolean blocking = adLoader.isBlockingNavigation();
                if (blocking) {
                    return true;
                }
            }
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return super.shouldInterceptRequest(webView, url);
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    /**
     * Handles redirection for different scheme types
     * @param scheme The scheme of the URL
     * @param url The URL to handle
     */
    private void handleRedirect(String scheme, String url) {
        // A click is reported only when all of these hold: the scheme is the ad's source or a
        // decoded constant, some click context is pending, and handleDeepLink launched something.
        // The checks short-circuit, so no launch is tried without pending context.
        if ((matchesAdSource(scheme) ||
                StringDecoder.decode("").equals(scheme)) &&
                (clickInfo != null || extraJson != null) &&
                handleDeepLink(url)) {
            reportClick();
        }

        // Cleared in every case, so one click context serves at most one redirect attempt.
        clickInfo = null;
        extraJson = null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Only handle for Android M+ (23)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (listener != null && error != null) {
            Uri url = request.getUrl();
            String urlStr = url != null ? url.toString() : "";

            Map<String, String> headers = request.getRequestHeaders();
            String downloadUrl = "";

            if (headers.containsKey(StringDecoder.decode(""))) {
                downloadUrl = headers.get(StringDecoder.decode(""));
            }

            // Here the request supplies the main-frame flag directly, unlike the pre-API-23
            // overload.
            boolean isMainFrame = request != null && request.isForMainFrame();
            listener.onReceivedError(
                    view,
                    error.getErrorCode(),
                    String.valueOf(error.getDescription()),
                    urlStr,
                    downloadUrl,
                    isMainFrame
            );
        }
    }

    /**
     * Reports click events for the ad
     */
    public void reportClick() {
        // Requires a page URL, permission from AdFlagUtils for this ad model, and no earlier
        // report. clickInfo wins over extraJson when both are set. clickReported is set only when
        // a report was actually sent, so a call with neither leaves later calls free to report.
        if (!TextUtils.isEmpty(url) && AdFlagUtils.shouldReportClick(adModel) && !clickReported) {
            // Report with full event info
            if (clickInfo != null) {
                AdEventLogger.reportFullEvent(
                        StringDecoder.decode(""),
                        adModel,
                        clickInfo,
                        url,
                        true,
                        extras,
                        1
                );
                clickReported = true;
            }
            // Report with optional JSON data
            else if (extraJson != null) {
                AdEventLogger.reportWithOptionalData(
                        adModel,
                        url,
                        StringDecoder.decode(""),
                        extraJson
                );
                clickReported = true;
            }
        }
    }

    public String eventTag;

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }
}
