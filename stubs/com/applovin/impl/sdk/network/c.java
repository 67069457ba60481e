// Stand-in for the SDK class com.applovin.impl.sdk.network.c (only the members the callers use).
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.r;
import java.util.Map;
import org.json.JSONObject;

public class c<T> {

    public static class a<T> {
        public final o_2 sdk;
        public String endpoint;
        public String backupEndpoint;
        public String httpMethod;
        public Map<String, String> parameters;
        public Map<String, String> headers;
        public JSONObject body;
        public T emptyResponse;
        public int retryAttempts;
        public int timeoutMillis;
        public int retryDelayMillis;
        public boolean exponentialRetries;
        public boolean retryOnAllErrors;
        public boolean gzipBody;
        public boolean persistent;
        public r.a encodingType;

        public a(o_2 sdk) {
            this.sdk = sdk;
        }

        public a<T> a(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public a<T> c(String backupEndpoint) {
            this.backupEndpoint = backupEndpoint;
            return this;
        }

        public a<T> b(String httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public a<T> a(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public a<T> b(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public a<T> a(JSONObject body) {
            this.body = body;
            return this;
        }

        public a<T> a(T emptyResponse) {
            this.emptyResponse = emptyResponse;
            return this;
        }

        public a<T> a(int retryAttempts) {
            this.retryAttempts = retryAttempts;
            return this;
        }

        public a<T> b(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public a<T> c(int retryDelayMillis) {
            this.retryDelayMillis = retryDelayMillis;
            return this;
        }

        public a<T> c(boolean exponentialRetries) {
            this.exponentialRetries = exponentialRetries;
            return this;
        }

        public a<T> d(boolean retryOnAllErrors) {
            this.retryOnAllErrors = retryOnAllErrors;
            return this;
        }

        public boolean persistentOnFailure;

        public a<T> e(boolean persistentOnFailure) {
            this.persistentOnFailure = persistentOnFailure;
            return this;
        }

        public a<T> f(boolean gzipBody) {
            this.gzipBody = gzipBody;
            return this;
        }

        public a<T> a(r.a encodingType) {
            this.encodingType = encodingType;
            return this;
        }

        public c<T> a() {
            return new c<>(this);
        }
    }

    public String endpoint;
    public final String backupEndpoint;
    public String httpMethod;
    public final JSONObject body;
    public final T emptyResponse;
    public int retryAttempts;
    public final int initialRetryAttempts;
    public final int retryDelayMillis;
    public final boolean exponentialRetries;
    public final boolean retryOnAllErrors;

    public c(a<T> builder) {
        this.endpoint = builder.endpoint;
        this.backupEndpoint = builder.backupEndpoint;
        this.httpMethod = builder.httpMethod;
        this.body = builder.body;
        this.emptyResponse = builder.emptyResponse;
        this.retryAttempts = builder.retryAttempts;
        this.initialRetryAttempts = builder.retryAttempts;
        this.retryDelayMillis = builder.retryDelayMillis;
        this.exponentialRetries = builder.exponentialRetries;
        this.retryOnAllErrors = builder.retryOnAllErrors;
    }

    public static <T> a<T> a(o_2 sdk) {
        return new a<>(sdk);
    }

    public String a() {
        return endpoint;
    }

    public void a(String endpoint) {
        this.endpoint = endpoint;
    }

    public void a(int retryAttempts) {
        this.retryAttempts = retryAttempts;
    }

    public String b() {
        return httpMethod;
    }

    public void b(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public JSONObject e() {
        return body;
    }

    public String f() {
        return backupEndpoint;
    }

    public int h() {
        return retryAttempts;
    }

    public int i() {
        return initialRetryAttempts - retryAttempts;
    }

    public int k() {
        return retryDelayMillis;
    }

    public boolean l() {
        return exponentialRetries;
    }

    public boolean m() {
        return retryOnAllErrors;
    }

    public boolean n() {
        return retryOnAllErrors;
    }
}
