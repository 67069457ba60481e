/*
 * Message handler that lets the page switch touch-event blocking on an SSWebView and reports
 * whether the change was applied. The view is held weakly, so the reply carries false once the
 * view has been collected.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import com.bytedance.sdk.component.bridge.InvokeContext;
import com.bytedance.sdk.component.bridge.MessageHandler;
import com.bytedance.sdk.component.bridge.WebBridgeLoader;
import com.bytedance.sdk.component.widget.SSWebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import text.StringDecoder;

public class WebViewTouchHandler extends MessageHandler<JSONObject, JSONObject> {

    public static void register(WebBridgeLoader loader, SSWebView webView) {
        loader.addHandler(StringDecoder.decode(""), new WebViewTouchHandler(webView));
    }

    public WeakReference<SSWebView> webView;


    public WebViewTouchHandler(SSWebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    @Override
    public JSONObject handle(JSONObject params, InvokeContext context) throws Exception {
        JSONObject resObj = new JSONObject();
        try {
            // A missing flag reads as false, so a call without it turns blocking off.
            boolean preventEvent = params.optBoolean(StringDecoder.decode(""), false);
            SSWebView webView1 = webView.get();
            if (webView1 != null) {
                webView1.setIsPreventTouchEvent(preventEvent);
                resObj.put(StringDecoder.decode(""), true);
            } else {
                resObj.put(StringDecoder.decode(""), false);
            }
        } catch (Throwable throwable) {
            resObj.put(StringDecoder.decode(""), false);
        }
        return resObj;
    }
}
