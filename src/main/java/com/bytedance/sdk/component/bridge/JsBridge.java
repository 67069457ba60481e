/*
 * Base for a bridge between a WebView's JavaScript and Java methods. Raw JSON from JavaScript
 * enters invokeMethod, is posted to the main thread and parsed into a BridgeMessage. dispatch then
 * picks a BridgeDispatcher by namespace and runs the method. Every answer, result or error, leaves
 * through sendResponse, which wraps the payload with the callback id and hands the script to
 * handleCallback and evaluateJs. init must run before any call so the default dispatcher exists,
 * and the destroyed flag stops all work after destroy.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public abstract class JsBridge {
    /**
     * Default dispatcher, created in init. It serves messages whose namespace is empty or equal to
     * namespace.
     */
    public BridgeDispatcher dispatcher;
    public JsonConverter converter;
    public BridgeListener listener;
    public Context context;
    public String namespace;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because invokeMethod may read it off the main thread before posting, while the
     * posted task reads it on the main thread.
     */
    public volatile boolean destroyed = false;

    /**
     * 扩展业务方模块
     */
    public final Map<String, BridgeDispatcher> dispatchers = new HashMap<>();

    /**
     * 释放资源
     */
    public void destroy() {
        // Releases every dispatcher, then clears everything queued on mainHandler so already
        // posted calls never run.
        dispatcher.release();
        for (BridgeDispatcher bridgeDispatcher : dispatchers.values()) {
            bridgeDispatcher.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    /* JS bridge 功能 */

    /**
     * 初始化Bridge
     *
     * @param bridgeConfig Bridge配置
     */
    public abstract void onInit(BridgeConfig bridgeConfig);

    /**
     * 创建Bridge上下文
     *
     * @param bridgeConfig Bridge配置
     */
    public abstract Context createContext(BridgeConfig bridgeConfig);

    /**
     * 执行来自JS的Bridge调用
     *
     * @param message Bridge消息
     */
    public void invokeMethod(final String message) {
        if (destroyed) {
            return;
        }

        BridgeLogger.info(StringDecoder.decode("") + message);
        // Parsing and dispatch happen on the main thread, which dispatch and the dispatcher's
        // methods expect.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because destroy may run between posting and running.
                if (destroyed) {
                    return;
                }
                BridgeMessage bridgeMessage = null;
                try {
                    // A parse failure leaves bridgeMessage null. isInvalid then rejects it, and no
                    // reply is possible because no callback id is known.
                    bridgeMessage = parseRequest(new JSONObject(message));
                } catch (Exception e) {
                    BridgeLogger.error(StringDecoder.decode(""), e);
                }

                if (BridgeMessage.isInvalid(bridgeMessage)) {
                    BridgeLogger.info(StringDecoder.decode("") + bridgeMessage);
                    // Error messages from parseRequest are answered with a BridgeError carrying
                    // their status, for example -1.
                    if (bridgeMessage != null) {
                        String error = DebugLog.describeError(
                                new BridgeError(bridgeMessage.status, StringDecoder.decode("")));
                        sendResponse(error, bridgeMessage);
                    }
                    return;
                }

                dispatch(bridgeMessage);
            }
        });
    }

    /**
     * 分发Bridge调用
     *
     * @param message Bridge调用
     */
    @MainThread
    public final void dispatch(BridgeMessage message) {
        if (destroyed) {
            return;
        }

        // Without a bridge name nothing is dispatched or answered.
        String bridgeName = getBridgeName();
        if (bridgeName == null) {
            return;
        }

        BridgeDispatcher bridgeDispatcher = findDispatcher(message.namespace);

        // 未找到对应的Bridge
        if (bridgeDispatcher == null) {
            BridgeLogger.warn(StringDecoder.decode("") + message);
            if (listener != null) {
                listener.report(getBridgeName(), message.methodName, 2);
            }
            String error = DebugLog.describeError(new BridgeError(-4,
                    StringDecoder.decode("") + message.namespace + StringDecoder.decode("")));
            sendResponse(error, message);
            return;
        }

        InvokeContext invokeContext = new InvokeContext();
        invokeContext.bridgeName = bridgeName;
        invokeContext.context = context;
        invokeContext.dispatcher = bridgeDispatcher;

        try {
            BridgeDispatcher.Result result = bridgeDispatcher.dispatch(message, invokeContext);
            // 未找到Bridge方法
            if (result == null) {
                BridgeLogger.warn(StringDecoder.decode("") + message);
                if (listener != null) {
                    listener.report(getBridgeName(), message.methodName, 2);
                }
                String error = DebugLog.describeError(new BridgeError(-2,
                        StringDecoder.decode("") + message.methodName + StringDecoder.decode("")));
                sendResponse(error, message);
                return;
            }
            // success false means the method answers later or has nothing to send now, so no
            // response goes out here.
            if (result.success) {
                sendResponse(result.payload, message);
            }
            // Reached for every non-null result, including queued and async ones.
            if (listener != null) {
                listener.report(getBridgeName(), message.methodName);
            }
        } catch (Exception e) {
            BridgeLogger.warnWithStack(StringDecoder.decode("") + message, e);
            String error = DebugLog.describeError(e);
            sendResponse(error, message);
        }
    }

    private BridgeDispatcher findDispatcher(String targetNamespace) {
        // An empty namespace or this bridge's own namespace goes to the default dispatcher. Any
        // other name must be registered in dispatchers, or the result is null.
        if (TextUtils.equals(targetNamespace, namespace) || TextUtils.isEmpty(targetNamespace)) {
            return dispatcher;
        } else {
            return dispatchers.get(targetNamespace);
        }
    }

    /**
     * 发送Bridge返回值
     *
     * @param payload JSON格式返回值
     * @param req     Bridge调用
     */
    public final void sendResponse(String payload, final BridgeMessage req) {
        if (destroyed) {
            return;
        }

        // Calls without a callback id expect no answer, so the payload is dropped.
        if (TextUtils.isEmpty(req.callbackId)) {
            BridgeLogger.info(StringDecoder.decode("") + payload);
            return;
        }

        // This shape check only throws when logging is on; otherwise execution continues.
        if (!payload.startsWith(StringDecoder.decode("")) || !payload.endsWith(StringDecoder.decode(""))) {
            BridgeLogger.throwIfEnabled(new IllegalArgumentException(StringDecoder.decode("") + payload));
        }

        BridgeLogger.info(StringDecoder.decode("") + req.callbackId);

        JSONObject args;
        // A payload that is not a JSON object is replaced by an empty object instead of failing
        // the response.
        try {
            args = new JSONObject(payload);
        } catch (Exception e) {
            args = new JSONObject();
        }

        String response = ResponseBuilder.create()
                .put(StringDecoder.decode(""), StringDecoder.decode(""))
                .put(StringDecoder.decode(""), req.callbackId)
                .put(StringDecoder.decode(""), args)
                .build();
        handleCallback(response, req);
    }

    public abstract String getBridgeName();

    /**
     * Override point for delivering the response script; by default it is simply evaluated.
     */
    public void handleCallback(String js, BridgeMessage req) {
        evaluateJs(js);
    }

    /**
     * 执行JS
     */
    @AnyThread
    public abstract void evaluateJs(String js);

    /**
     * 初始化调用
     *
     * @param bridgeMessageJson Bridge调用JSON文本
     */
    private BridgeMessage parseRequest(JSONObject bridgeMessageJson) {
        if (destroyed) {
            return null;
        }

        // callbackId and method name use optString and become empty when absent, while requestId
        // and handler name use getString and throw if missing. That JSONException is reported with
        // code 1 and becomes an error message with status -1 that keeps the callback id, so
        // JavaScript still gets an error reply.
        String callbackId = bridgeMessageJson.optString(StringDecoder.decode(""));
        String name = bridgeMessageJson.optString(StringDecoder.decode(""));

        String bridgeName = getBridgeName();
        if (bridgeName == null) {
            if (listener != null) {
                listener.report(null, null, 3);
            }
            return null;
        }

        try {
            String requestId = bridgeMessageJson.getString(StringDecoder.decode(""));
            String params = "";
            try {
                // A JSON object or other non-string value is stringified, a string is kept as is,
                // and a missing value leaves params empty. Any throwable falls back to optString.
                Object tempParam = bridgeMessageJson.opt(StringDecoder.decode(""));
                if (tempParam != null) {
                    if (tempParam instanceof JSONObject) {
                        params = String.valueOf(tempParam);
                    } else if (tempParam instanceof String) {
                        params = (String) tempParam;
                    } else {
                        params = String.valueOf(tempParam);
                    }
                }
            } catch (Throwable e) {
                params = bridgeMessageJson.optString(StringDecoder.decode(""));
            }
            String handlerName = bridgeMessageJson.getString(StringDecoder.decode(""));
            String namespace = bridgeMessageJson.optString(StringDecoder.decode(""));
            String extra = bridgeMessageJson.optString(StringDecoder.decode(""));
            return BridgeMessage.builder()
                    .setHandlerName(handlerName)
                    .setRequestId(requestId)
                    .setMethodName(name)
                    .setParams(params)
                    .setCallbackId(callbackId)
                    .setNamespace(namespace)
                    .setExtra(extra)
                    .build();
        } catch (JSONException e) {
            BridgeLogger.error(StringDecoder.decode(""), e);
            if (listener != null) {
                listener.report(bridgeName, name, 1);
            }
            return BridgeMessage.error(callbackId, -1);
        }
    }

    /**
     * onInit runs last, after context, converter, listener, dispatcher and namespace are set, so a
     * subclass can use all of them.
     */
    public final void init(BridgeConfig config, RuleStore store) {
        context = createContext(config);
        converter = config.converter;
        listener = config.listener;
        dispatcher = new BridgeDispatcher(config, this, store);
        namespace = config.scope;

        onInit(config);
    }
}
