/*
 * Routes one parsed bridge message to a registered Java method and builds the immediate result. A
 * name is looked up first among synchronous methods and then among async factories, and each
 * candidate passes a permission check through UrlPolicy, where a null permission is a denial.
 * Synchronous handlers return a payload to send at once. Callback and async methods answer later,
 * so their result carries success false. Running async instances are tracked until their failure
 * callback fires or release destroys them.
 */
package com.bytedance.sdk.component.bridge;

import androidx.annotation.MainThread;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import text.StringDecoder;

public class BridgeDispatcher implements RuleManager.RuleListener {
    public final JsBridge bridge;
    /**
     * Filled by registerSync. A name here wins over an async factory with the same name.
     */
    public final Map<String, BaseMethod> syncMethods = new HashMap<>();
    public final Map<String, AsyncBridgeMethod.Factory> asyncMethodCtors = new HashMap<>();
    /**
     * Messages whose rule lookup threw RuleStore.RuleException are appended here instead of being
     * answered.
     */
    public final List<BridgeMessage> pendingMessages = new ArrayList<>();
    /**
     * Added before start and removed once the failure callback has sent its response.
     */
    public final Set<AsyncBridgeMethod> runningMethodInstances = new HashSet<>();

    public final UrlPolicy router;
    public final JsonConverter converter;
    public final BridgeListener listener;
    public final boolean disabled;
    public final boolean debug;

    /**
     * Registers itself as a rule listener; release removes it again.
     */
    public BridgeDispatcher(BridgeConfig config, JsBridge bridge, RuleStore store) {
        this.bridge = bridge;
        this.converter = config.converter;
        this.router = new UrlPolicy(store, config.whitelist, config.blacklist);
        this.router.addListener(this);
        this.router.setCallback(config.resolver);
        this.listener = config.listener;
        this.debug = config.strict;
        this.disabled = config.synchronous;
    }

    /**
     * 校验Bridge方法是否可访问
     *
     * @param bridgeName Bridge名
     * @param method     Bridge方法
     */
    private Permission checkPermission(String bridgeName, BaseMethod method) {
        // The synchronous config flag short-circuits every lookup to DISABLED. That value is not
        // null, so dispatch does not treat it as a denial.
        if (disabled) {
            return Permission.DISABLED;
        }

        return router.resolve(debug, bridgeName, method);
    }

    /**
     * 执行Bridge方法
     *
     * @param message       Bridge消息
     * @param invokeContext Bridge上下文
     * @return 返回值
     */
    @MainThread
    public Result dispatch(final BridgeMessage message, InvokeContext invokeContext) throws Exception {
        Result result = null;

        BaseMethod method = syncMethods.get(message.methodName);

        // 同步回调Bridge方法
        try {
            if (method != null) {
                final Permission permission = checkPermission(invokeContext.bridgeName, method);
                invokeContext.permission = permission;
                // A null permission means denied: report code 1 and throw BridgeError(-1), which
                // JsBridge.dispatch turns into an error response.
                if (permission == null) {
                    if (listener != null) {
                        listener.report(invokeContext.bridgeName, message.methodName, 1);
                    }
                    BridgeLogger.info(StringDecoder.decode("") + message);
                    throw new BridgeError(-1);
                }

                // Java同步返回值Bridge方法
                if (method instanceof MessageHandler) {
                    BridgeLogger.info(StringDecoder.decode("") + message);
                    result = invokeSync(message, (MessageHandler) method, invokeContext);
                }

                // 返回值为空，相当于异步回调Bridge方法
                else if (method instanceof CallbackMethod) {
                    BridgeLogger.info(StringDecoder.decode("") + message);
                    result = invokeCallback(message, (CallbackMethod) method, permission);
                }
            }

            // 异步Bridge方法
            if (result == null) {
                AsyncBridgeMethod.Factory asyncBridgeMethodCtor = asyncMethodCtors.get(message.methodName);
                if (asyncBridgeMethodCtor != null) {
                    // 初始化Bridge方法
                    AsyncBridgeMethod asyncMethod = asyncBridgeMethodCtor.create();
                    asyncMethod.setName(message.methodName);

                    // 校验方法访问权限
                    Permission permission = checkPermission(invokeContext.bridgeName, asyncMethod);
                    invokeContext.permission = permission;
                    if (permission == null) {
                        BridgeLogger.info(StringDecoder.decode("") + message);
                        // Releasing marks the unused instance inactive before the error is thrown.
                        asyncMethod.release();
                        throw new BridgeError(-1);
                    }

                    BridgeLogger.info(StringDecoder.decode("") + message);
                    result = invokeAsync(message, asyncMethod, invokeContext);
                }
            }
        } catch (RuleStore.RuleException e) {
            BridgeLogger.warnWithStack(StringDecoder.decode("") + message, e);
            pendingMessages.add(message);
            return new Result(false, DebugLog.empty());
        }

        // Bridge方法不存在
        if (result == null) {
            if (listener != null) {
                listener.report(invokeContext.bridgeName, message.methodName, 2);
            }

            BridgeLogger.warn(StringDecoder.decode("") + message + StringDecoder.decode(""));
            return null;
        }
        return result;
    }

    /**
     * 调用Java回调方法
     *
     * @param message    Bridge消息
     * @param bridge     Bridge方法
     * @param permission 访问权限
     * @return 结果
     */
    @MainThread
    private Result invokeCallback(BridgeMessage message, CallbackMethod bridge, Permission permission) throws Exception {
        // The listener passed to CallContext overrides nothing.
        bridge.call(message, new CallContext(message.methodName, permission, new CallContext.CallContextListener() {
        }));
        return new Result(false, DebugLog.empty());
    }

    /**
     * 执行异步Bridge方法
     *
     * @param message  Bridge消息
     * @param method   Bridge方法
     * @param invokeContext Bridge上下文
     * @return 结果
     */
    @MainThread
    private Result invokeAsync(final BridgeMessage message, final AsyncBridgeMethod method, InvokeContext invokeContext)
            throws Exception {
        // Added before start so that a fail inside invoke can already find and remove it.
        runningMethodInstances.add(method);
        method.start(parseArgs(message.params, method), invokeContext, new AsyncBridgeMethod.Callback2() {
            @Override
            public void onFailure(Throwable e) {
                // bridge here is the dispatcher's JsBridge field, since Callback2 declares no such
                // member. The failure is described as JSON and sent back under the original
                // message's callback id.
                if (bridge == null) {
                    return;
                }
                String error = DebugLog.describeError(e);
                bridge.sendResponse(error, message);
                runningMethodInstances.remove(method);
            }
        });
        return new Result(false, DebugLog.empty());
    }

    /**
     * 执行同步Bridge方法
     *
     * @param message    Bridge消息
     * @param bridge     Bridge方法
     * @param invokeContext Bridge上下文
     * @return 结果
     */
    @MainThread
    private Result invokeSync(BridgeMessage message, MessageHandler bridge, InvokeContext invokeContext)
            throws Exception {
        // Arguments are parsed to the handler's first type argument. The return value is
        // serialized by the converter and wrapped by DebugLog.formatMessage, and success true
        // makes JsBridge send it immediately.
        Object returnValue = bridge.handle(parseArgs(message.params, bridge), invokeContext);
        String payload = DebugLog.formatMessage(converter.toJson(returnValue));
        return new Result(true, payload);
    }

    /**
     * Assigns the name and replaces any earlier handler registered under it.
     */
    public void registerSync(String name, MessageHandler<?, ?> message) {
        message.setName(name);
        syncMethods.put(name, message);
        BridgeLogger.info(StringDecoder.decode("") + name);
    }

    /**
     * Stores the factory, not an instance, because dispatch creates one per call. A later call
     * with the same name replaces it.
     */
    public void registerAsync(String name, AsyncBridgeMethod.Factory asyncBridgeMethodCtor) {
        asyncMethodCtors.put(name, asyncBridgeMethodCtor);
        BridgeLogger.info(StringDecoder.decode("") + name);
    }

    /**
     * destroy runs each instance's onRelease and then release, so pending instances go inactive
     * without sending a response. Afterwards no name resolves until methods are registered again.
     */
    public void release() {
        for (AsyncBridgeMethod method : runningMethodInstances) {
            method.destroy();
        }
        runningMethodInstances.clear();

        syncMethods.clear();
        asyncMethodCtors.clear();
        router.removeListener(this);
    }

    private Object parseArgs(String params, BaseMethod method) throws JSONException {
        // Index 0 is the parameter type P of the method's generic superclass.
        Type paramType = getGenericTypes(method)[0];
        return converter.fromJson(params, paramType);
    }

    /**
     * Reads the type arguments of the direct superclass, so a method must directly extend a
     * parameterized base. For example, class X extends AsyncBridgeMethod<JSONObject, String>
     * yields [JSONObject, String], while a non-parameterized superclass makes the cast fail.
     */
    public static Type[] getGenericTypes(Object o) {
        Type generic = o.getClass().getGenericSuperclass();
        if (generic != null) {
            return ((ParameterizedType) generic).getActualTypeArguments();
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    /**
     * success true means payload must be sent now; false means the answer comes later or not at
     * all.
     */
    public static final class Result {
        public boolean success;
        public String payload;

        private Result(boolean success, String payload) {
            this.success = success;
            this.payload = payload;
        }
    }
}
