/*
 * Immutable description of one call coming from JavaScript, built by JsBridge.parseRequest through
 * Builder. Builder-made messages always have status 1. The callbackId-and-status constructor makes
 * error messages with every other field null. isInvalid rejects those errors and any call missing
 * a method name or params, and JsBridge answers with an error carrying the status.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import text.StringDecoder;

/**
 * Bridge消息
 */
public class BridgeMessage {

    public final String handlerName;
    public final String requestId;

    public final String methodName;
    public final String params;
    public final String callbackId;
    public final String namespace;

    /**
     * 1 for messages made by Builder. Error messages carry the caller's status, such as -1 from a
     * parse failure.
     */
    public final int status;
    public final String extra;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + methodName + StringDecoder.decode("") + params
                + StringDecoder.decode("") + callbackId + StringDecoder.decode("") + requestId
                + StringDecoder.decode("") + handlerName + StringDecoder.decode("");
    }

    /**
     * Only the callback id is kept, so an error can still be routed back to the caller.
     */
    public BridgeMessage(String callbackId, int status) {
        this.handlerName = null;
        this.requestId = null;
        this.methodName = null;
        this.params = null;
        this.callbackId = callbackId;
        this.namespace = null;
        this.status = status;
        this.extra = null;
    }

    public static BridgeMessage error(String callbackId, int status) {
        return new BridgeMessage(callbackId, status);
    }

    /**
     * Rejects null, any status other than 1, and an empty method name or params. parseRequest
     * leaves params as an empty string when absent, so a call with no params is rejected too.
     */
    public static boolean isInvalid(BridgeMessage message) {
        return message == null
                || message.status != 1
                || TextUtils.isEmpty(message.methodName)
                || TextUtils.isEmpty(message.params);
    }

    /**
     * Status is fixed at 1, the only value isInvalid accepts.
     */
    private BridgeMessage(Builder builder) {
        handlerName = builder.handlerName;
        requestId = builder.requestId;
        methodName = builder.methodName;
        params = builder.params;
        callbackId = builder.callbackId;
        namespace = builder.namespace;
        status = 1;
        extra = builder.extra;
    }

    /**
     * Fields stay public and unchecked; build copies them as they are.
     */
    public static final class Builder {
        public String handlerName;
        public String requestId;
        public String methodName;
        public String params;
        public String callbackId;
        public String namespace;
        public String extra;

        private Builder() {
        }

        public Builder setHandlerName(String handlerName) {
            this.handlerName = handlerName;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setCallbackId(String callbackId) {
            this.callbackId = callbackId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public BridgeMessage build() {
            return new BridgeMessage(this);
        }
    }
}
