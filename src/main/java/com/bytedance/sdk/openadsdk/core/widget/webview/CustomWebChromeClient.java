/*
 * Watches WebView console output for messages that are themselves bridge-scheme URLs and hands
 * them to the JsBridge through UserAgentUtils.handleBridgeUri. It also forwards loading progress
 * to the WebPageTracker. Both console callbacks go through handleScheme. The ConsoleMessage form
 * returns true for a handled message, which keeps the framework from logging it. The older string
 * form always passes the message on to the base class.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.JsBridge;
import com.bytedance.sdk.openadsdk.report.WebPageTracker;
import com.bytedance.sdk.openadsdk.utils.UserAgentUtils;

import text.StringDecoder;

/**
 * 自定义WebChromeClient
 */
public class CustomWebChromeClient extends WebChromeClient {
    // 日志标签
    public static final String TAG = WebChromeClient.class.getSimpleName();
    // JavaScript桥接对象
    public final JsBridge adLoader;
    // Web页面跟踪监听器
    public WebPageTracker progressListener;

    public CustomWebChromeClient(JsBridge adLoader, WebPageTracker listener) {
        this.adLoader = adLoader;
        this.progressListener = listener;
    }

    /**
     * 处理URL协议
     * 
     * @param url 待处理的URL
     * @return 是否已处理
     */
    private boolean handleScheme(@NonNull final String url) {
        // Any message that is not a URI with the bridge scheme ends in false. That includes text
        // with no scheme, where getScheme returns null and the exception is swallowed.
        try {
            final Uri uri = Uri.parse(url);
            final String scheme = uri.getScheme().toLowerCase();
            if (StringDecoder.decode("").equals(scheme)) {
                UserAgentUtils.handleBridgeUri(uri, adLoader);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // The result is ignored, since this callback returns void and cannot consume the message.
        if (!TextUtils.isEmpty(message)) {
            handleScheme(message);
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // 通知进度监听器
        if (progressListener != null) {
            progressListener.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // 自定义视图显示处理（当前未实现）
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())) {
            // 如果协议已处理则不输出日志
            if (handleScheme(consoleMessage.message())) {
                return true;
            }
        }

        return super.onConsoleMessage(consoleMessage);
    }
}
