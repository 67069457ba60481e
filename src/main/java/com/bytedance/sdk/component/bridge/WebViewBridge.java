/*
 * Connects a JsBridge to an Android WebView. It registers itself as a JavaScript interface under
 * the configured namespace so that page script can call invokeMethod, and it sends replies and
 * scripts back by evaluating JavaScript. Callbacks that carry extra data are Base64-encoded into a
 * generated script, and other callbacks go through the parent handling. Destroying the bridge
 * removes the interface, and queued scripts check the destroyed flag before they run.
 */
package com.bytedance.sdk.component.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import text.StringDecoder;

public class WebViewBridge extends JsBridge {

    public WebView webView;
    public String bridgeName;

    @Override
    public Context createContext(BridgeConfig config) {
        Context context = config.context;
        // An explicit context wins; otherwise the WebView's context is used, and having neither
        // throws IllegalStateException.
        if (context != null) return context;
        WebView webView = config.webView;
        if (webView == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return webView.getContext();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onInit(BridgeConfig config) {
        this.webView = config.webView;
        this.bridgeName = config.namespace;
        // The interface is attached here only on API 17 and above and when allowNoContext is
        // false. In any other case, attach must be called before page script can reach
        // invokeMethod.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !config.allowNoContext) {
            attach();
        }
    }

    @SuppressLint({"AddJavascriptInterface"})
    public void attach() {
        assert webView != null;
        webView.addJavascriptInterface(this, bridgeName);
    }

    public void detach() {
        webView.removeJavascriptInterface(bridgeName);
    }

    @JavascriptInterface
    @Override
    public void invokeMethod(String messageStr) {
        super.invokeMethod(messageStr);
    }

    @Override
    public String getBridgeName() {
        return webView.getUrl();
    }

    @Override
    public void destroy() {
        super.destroy();
        detach();
    }


    @Override
    public void handleCallback(String token, BridgeMessage response) {
        if (response != null && !TextUtils.isEmpty(response.extra)) {
            String jsonBase64Str = response.extra;
            // NO_WRAP keeps the Base64 output on a single line so it can sit inside the script
            // string. The raw extra and a formatted copy are encoded separately and passed into
            // the script together with the token.
            String encoded = Base64.encodeToString(jsonBase64Str.getBytes(), Base64.NO_WRAP);
            String encoded2 = Base64.encodeToString(String.format(StringDecoder.decode(""), jsonBase64Str).getBytes(), Base64.NO_WRAP);
            String script = String.format(StringDecoder.decode(""), encoded2, token, encoded);
            runScript(token, script);
        } else {
            super.handleCallback(token, response);
        }
    }

    @Override
    public void evaluateJs(String script) {
        String formatScript = StringDecoder.decode("") + bridgeName + StringDecoder.decode("") + script + StringDecoder.decode("");
        // The unwrapped script is passed as the log token.
        runScript(script, formatScript);
    }

    // Runs the script on the main thread, posting it there when called from another thread.
    private void runScript(String logToken, String script) {
        if (destroyed) return;
        if (TextUtils.isEmpty(script)) return;
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                // Checked again because a posted runnable can run after destroy.
                if (destroyed) return;
                try {
                    // evaluateJavascript exists from API 19; older versions run the script through
                    // loadUrl.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        BridgeLogger.info(StringDecoder.decode("") + script);
                        webView.evaluateJavascript(script, null);
                    } else {
                        BridgeLogger.info(StringDecoder.decode("") + script);
                        webView.loadUrl(script);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        // On the main looper the runnable runs at once; any other thread hands it to mainHandler
        // instead.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BridgeLogger.info(StringDecoder.decode("") + script);
            mainHandler.post(r);
        } else {
            r.run();
        }
    }
}
