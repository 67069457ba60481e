/*
 * A network task that sends the request it wraps and decides what happens when that request fails.
 * run() checks the SDK state and the request's endpoint, then hands the request to d().I()
 * together with the b_4 callback. On success, b_4 clears the request's retry count and calls the
 * subclass's success handler. On failure, b_4 may use up a retry, move the request to a backup
 * endpoint and queue this same task again on sdk.G() after a delay. Once no retries are left, it
 * writes one of two optional settings and then calls the subclass's failure handler.
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.StringUtils;

import text.StringDecoder;

import java.util.concurrent.TimeUnit;

public abstract class x<T> extends d implements com.applovin.impl.sdk.network.b.d<T> {
    /**
     * The request this task sends; the failure handler changes its retry count and endpoint in
     * place.
     */
    public final com.applovin.impl.sdk.network.c<T> a_5;
    public final com.applovin.impl.sdk.network.b.d<T> b_4;
    /**
     * Passed with the request to the network component on every run.
     */
    public com.applovin.impl.sdk.network.b.a e_3;
    /**
     * Priority used when the failure handler queues this task again; it starts as r.b.c_3 and
     * a(r.b) can replace it.
     */
    public r.b c_4;
    /**
     * Setting written through c() when retries run out or when a request that is not on its backup
     * endpoint finally fails; while null, nothing is written.
     */
    public com.applovin.impl.sdk.c.b<String> d;
    public com.applovin.impl.sdk.c.b<String> i_3;

    public x(com.applovin.impl.sdk.network.c<T> apiRequest, com.applovin.impl.sdk.o_2 sdk) {
        this(apiRequest, sdk, false);
    }

    public x(com.applovin.impl.sdk.network.c<T> apiRequest, com.applovin.impl.sdk.o_2 sdk, boolean canBeRunForMainApp) {
        super(StringDecoder.decode(""), sdk, canBeRunForMainApp);
        this.c_4 = r.b.c_3;
        this.d = null;
        this.i_3 = null;
        // A null request is rejected before anything is stored from it.
        if (apiRequest == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.a(apiRequest.a());
        this.a_5 = apiRequest;
        this.e_3 = new com.applovin.impl.sdk.network.b.a();
        // Wraps the subclass callbacks: success clears the retry count, and failure may retry
        // before anything is reported.
        this.b_4 = new com.applovin.impl.sdk.network.b.d<T>() {
            @Override
            public void a(final T response, int statusCode) {
                apiRequest.a(0);
                x.this.a(response, statusCode);
            }

            @Override
            public void a(int code, String message, T response) {
                boolean isValidResponseCode;
                boolean shouldRetry = false;
                boolean switchedToBackup = false;
                // Codes from 200 to 499 count as valid; anything else, including negative local
                // codes, counts as invalid.
                if (code < 200 || code >= 500) {
                    isValidResponseCode = false;
                } else {
                    isValidResponseCode = true;
                }
                boolean isRateLimited;
                if (code == 429) {
                    isRateLimited = true;
                } else {
                    isRateLimited = false;
                }
                // Any code except -1009 can be retried; -1009 can be retried only when the
                // request's n() flag is set.
                if (code != -1009) {
                    shouldRetry = true;
                }
                if (shouldRetry || apiRequest.n()) {
                    shouldRetry = true;
                } else {
                    shouldRetry = false;
                }
                // Retries happen for invalid codes, for 429 even though it falls in the valid
                // range, or for any code when m() is set; for example, 404 without m() is reported
                // at once.
                if (shouldRetry && (!isValidResponseCode || isRateLimited || apiRequest.m())) {
                    String backupEndpoint = apiRequest.f();
                    if (apiRequest.h() > 0) {
                        if (com.applovin.impl.sdk.y.a()) {
                            x.this.h.d(x.this.g, StringDecoder.decode("") + code + StringDecoder.decode("") + apiRequest.h() + StringDecoder.decode("") + TimeUnit.MILLISECONDS.toSeconds(apiRequest.k()) + StringDecoder.decode(""));
                        }
                        // Each retry uses one attempt: with h()=3, one attempt leaves 2 and the
                        // task is queued again; with h()=1, it leaves 0 and the backup switch
                        // below is tried.
                        int retriesLeft = apiRequest.h() - 1;
                        apiRequest.a(retriesLeft);
                        if (retriesLeft == 0) {
                            x.this.c(x.this.d);
                            // The backup is used only if it is a valid string of at least four
                            // characters, the same check run() applies to the endpoint.
                            if (StringUtils.isValidString(backupEndpoint) && backupEndpoint.length() >= 4) {
                                if (com.applovin.impl.sdk.y.a()) {
                                    x.this.h.c(x.this.g, StringDecoder.decode("") + backupEndpoint);
                                }
                                apiRequest.a(backupEndpoint);
                                switchedToBackup = true;
                            }
                        }
                        long delay;
                        // When setting dK is on, the first attempt on a newly switched backup runs
                        // with no delay.
                        if (sdk.a(com.applovin.impl.sdk.c.b.dK).booleanValue() && switchedToBackup) {
                            delay = 0L;
                        } else {
                            // Exponential backoff when enabled, otherwise the fixed retry delay
                            delay = apiRequest.l() ? TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, apiRequest.i())) : apiRequest.k();
                        }
                        r taskManager = sdk.G();
                        x<T> task = x.this;
                        // The same task object is queued, so its next run() sends the request with
                        // the updated count and endpoint; for example, with l() set and i()=3 the
                        // wait is 8000 ms.
                        taskManager.a(task, task.c_4, delay);
                    } else {
                        // With no attempts left, i_3 is chosen when the request already points at
                        // its backup endpoint, and d is chosen otherwise.
                        if (backupEndpoint == null || !backupEndpoint.equals(apiRequest.a())) {
                            x.this.c(x.this.d);
                        } else {
                            x.this.c(x.this.i_3);
                        }
                        x.this.a(code, message, response);
                    }
                } else {
                    x.this.a(code, message, response);
                }
            }
        };
    }

    public void b(com.applovin.impl.sdk.c.b<String> setting) {
        this.i_3 = setting;
    }

    public void a(r.b priority) {
        this.c_4 = priority;
    }

    public void a(com.applovin.impl.sdk.c.b<String> setting) {
        this.d = setting;
    }

    /**
     * Passes the setting together with its own b() value to d().H().a; a null setting is ignored.
     */
    private <ST> void c(com.applovin.impl.sdk.c.b<ST> setting) {
        if (setting != null) {
            d().H().a(setting, setting.b());
        }
    }

    @Override
    public void run() {
        com.applovin.impl.sdk.network.b networkRequests = d().I();
        // The request is sent only when d().c() or d().d() holds; otherwise the task fails with
        // -22.
        if (d().c() || d().d()) {
            // The endpoint must be a valid string of at least four characters; otherwise the task
            // fails with -900 without using the network.
            boolean isValidString = StringUtils.isValidString(this.a_5.a()) && this.a_5.a().length() >= 4;
            if (isValidString) {
                // An empty b() on the request is filled before sending, with a value chosen by
                // whether e() is null.
                if (TextUtils.isEmpty(this.a_5.b())) {
                    this.a_5.b(StringDecoder.decode(this.a_5.e() != null ? "" : ""));
                }
                // Sending through b_4 means every result passes the retry logic before the
                // subclass sees it.
                networkRequests.a(this.a_5, this.e_3, this.b_4);
                return;
            }
            if (com.applovin.impl.sdk.y.a()) {
                this.h.e(this.g, StringDecoder.decode(""));
            }
            a(-900, null, null);
            return;
        }
        com.applovin.impl.sdk.y.j(StringDecoder.decode(""), StringDecoder.decode(""));
        a(-22, null, null);
    }

    @Override
    public abstract void a(int code, String message, T response);

    @Override
    public abstract void a(T response, int code);
}
