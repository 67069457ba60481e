/*
 * Builds JavaScript call strings and runs them in a WebView. Each publish method passes a decoded
 * event name and its arguments to dispatchEvent, which wraps them between decoded fragments,
 * renders the arguments with appendArguments and hands the text to dispatchScript. dispatchScript
 * moves execution onto the WebView's handler thread when called from another thread. executeScript
 * then runs it through evaluateJavascript, or through loadUrl on older API levels or after an
 * IllegalStateException.
 */
package com.iab.omid.library.bytedance2.internal;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.iab.omid.library.bytedance2.adsession.ErrorType;

import org.json.JSONObject;

import text.StringDecoder;

/**
 * Singleton that calls JavaScript in a WebView
 */
public class JavascriptBridge {


    public static JavascriptBridge instance = new JavascriptBridge();

    public static final JavascriptBridge getInstance() {
        return instance;
    }

    public boolean executeScript(WebView webView, String script) {
        // A null view or a null or empty script returns false untouched; every other path returns
        // true, including the loadUrl fallback.
        if (webView == null || TextUtils.isEmpty(script)) {
            return false;
        }

        // evaluateJavascript exists from API 19; below that, or when it throws
        // IllegalStateException, the script goes through loadUrl behind a decoded prefix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                webView.evaluateJavascript(script, null);
                return true;
            } catch (IllegalStateException e) {
                // fall back to loadUrl below
            }
        }

        webView.loadUrl(StringDecoder.decode("") + script);

        return true;
    }

    public void publishEvent(WebView webView) {
        dispatchEvent(webView, StringDecoder.decode(""));
    }

    public void publishFloatEvent(WebView webView, float f) {
        dispatchEvent(webView, StringDecoder.decode(""), f);
    }

    public void publishErrorEvent(WebView webView,
                                  ErrorType errorType,
                                  String message) {
        dispatchEvent(webView, StringDecoder.decode(""), errorType.toString(), message);
    }

    public void publishStringEvent(WebView webView, String message) {
        dispatchEvent(webView, StringDecoder.decode(""), message);
    }

    public void publishReplacedEvent(WebView webView, String partnerScript, String script) {
        // A null partner script or an empty script skips the call entirely; an empty partner
        // script is still substituted.
        if (partnerScript == null || TextUtils.isEmpty(script)) {
            return;
        }

        // fill in the script template
        executeScript(
                webView,
                StringDecoder.decode("")
                        .replace(StringDecoder.decode(""), partnerScript)
                        .replace(StringDecoder.decode(""), script));
    }

    public void publishJsonEvent(WebView webView, String eventName, JSONObject jsonObject) {
        // A null object drops the argument, so the call carries only the event name.
        if (jsonObject != null) {
            dispatchEvent(webView, StringDecoder.decode(""), eventName, jsonObject);
        } else {
            dispatchEvent(webView, StringDecoder.decode(""), eventName);
        }
    }

    public void publishJsonEvent(WebView webView, JSONObject jsonObject) {
        dispatchEvent(webView, StringDecoder.decode(""), jsonObject);
    }

    public void publishMultiJsonEvent(WebView webView, String eventName,
                                      JSONObject arg0, JSONObject arg1, JSONObject arg2) {
        dispatchEvent(webView, StringDecoder.decode(""), eventName, arg0, arg1, arg2);
    }

    @VisibleForTesting
    public void dispatchEvent(WebView webView, String eventName, Object... args) {
        // Without a WebView nothing is sent; the event name, behind a decoded prefix, goes to
        // utils.d.a instead.
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode(""));
            sb.append(eventName);
            sb.append(StringDecoder.decode(""));
            appendArguments(sb, args);
            sb.append(StringDecoder.decode(""));
            dispatchScript(webView, sb);
        } else {
            com.iab.omid.library.bytedance2.utils.d.a(StringDecoder.decode("") + eventName);
        }
    }

    @VisibleForTesting
    public void dispatchScript(final WebView webView, StringBuilder sb) {
        // The text is fixed here so the posted Runnable keeps its own String even if the caller
        // reuses the builder.
        final String script = sb.toString();
        // getHandler is null for a view not attached to a window, and then the script runs
        // directly on the calling thread.
        final Handler handler = webView.getHandler();

        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            // not on the handler's looper (i.e, WebView's UI thread)
            // running the JavaScript execution in WebView's UI thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    executeScript(webView, script);
                }
            });
        } else {
            executeScript(webView, script);
        }

    }

    @VisibleForTesting
    public void appendArguments(StringBuilder sb, Object[] args) {
        // Each argument is followed by a decoded separator, and the setLength after the loop
        // removes one character; null or empty args append nothing, so no trim happens.
        if (args != null && args.length > 0) {
            for (Object o : args) {
                // null becomes an empty quoted string rather than the word null.
                if (o == null) {
                    sb.append('\"').append('\"');
                } else if (o instanceof String) {
                    String string = o.toString();

                    // Strings starting with a decoded marker go in raw; other strings are wrapped
                    // in double quotes as they are.
                    if (string.startsWith(StringDecoder.decode(""))) {
                        sb.append(string);
                    } else {
                        sb.append('\"').append(string).append('\"');
                    }
                } else {
                    // JSONObject, Float and other non-strings are appended through toString, so a
                    // JSONObject lands as a JSON literal.
                    sb.append(o);
                }
                sb.append(StringDecoder.decode(""));
            }
            sb.setLength(sb.length() - 1);
        }
    }

    public void publishStateEvent(WebView webView) {
        dispatchEvent(webView, StringDecoder.decode(""));
    }

    public void publishObjectEvent(WebView webView, @NonNull JSONObject params) {
        Object[] args = {params};
        dispatchEvent(webView, StringDecoder.decode(""), args);
    }

    public void publishTextEvent(WebView webView, String text) {
        Object[] args = {text};
        dispatchEvent(webView, StringDecoder.decode(""), args);
    }

    public void publishEmptyEvent(WebView webView) {
        // An empty array produces a call with no arguments, the same as passing none.
        Object[] args = {};
        dispatchEvent(webView, StringDecoder.decode(""), args);
    }

    public void publishDataEvent(WebView webView, @NonNull JSONObject params) {
        Object[] args = {params};
        dispatchEvent(webView, StringDecoder.decode(""), args);
    }
}
