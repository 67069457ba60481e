/*
 * Defines an abstract Runnable base that holds a task's name, its sdk handle, a logger and a
 * Context taken from that sdk, plus a changeable retry flag and an optional error message. The
 * three shorter constructors all pass through to the four-argument one, which defaults allowRetry
 * to false and errorMessage to null. Subclasses supply run(). When they call reportError, the task
 * name, the throwable text and the message are packed into one map and handed to sdk.ag().
 */
package com.applovin.impl.sdk.task;

import android.content.Context;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import text.StringDecoder;

import java.util.Map;

public abstract class BaseTask implements Runnable {
    public final String taskName;
    public final o_2 sdk;
    public final y logger;
    public final Context context;

    @Nullable
    public String errorMessage;
    public boolean allowRetry;

    public BaseTask(String taskName, o_2 sdk) {
        this(taskName, sdk, false, null);
    }

    public BaseTask(String taskName, o_2 sdk, boolean allowRetry) {
        this(taskName, sdk, allowRetry, null);
    }

    public BaseTask(String taskName, o_2 sdk, @Nullable String errorMessage) {
        this(taskName, sdk, false, errorMessage);
    }

    /**
     * The logger comes from sdk.F() and the context from the static o_2.au(), and both are fixed
     * here. A null sdk fails at once with a NullPointerException on sdk.F().
     */
    public BaseTask(String taskName, o_2 sdk, boolean allowRetry, @Nullable String errorMessage) {
        this.taskName = taskName;
        this.sdk = sdk;
        logger = sdk.F();
        context = o_2.au();
        this.allowRetry = allowRetry;
        this.errorMessage = errorMessage;
    }

    public String getTaskName() {
        return taskName;
    }

    public o_2 getSdk() {
        return sdk;
    }

    public Context getContext() {
        return context;
    }

    public void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    public void setErrorMessage(@Nullable String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean getAllowRetry() {
        return this.allowRetry;
    }

    /**
     * The throwable must be non-null because toString() is called on it. errorMessage goes through
     * StringUtils.emptyIfNull before it is stored, so a task built without a message still fills
     * all three map entries.
     */
    public void reportError(Throwable throwable) {
        Map<String, String> e = CollectionUtils.map(StringDecoder.decode(""), taskName);
        e.put(StringDecoder.decode(""), throwable.toString());
        e.put(StringDecoder.decode(""), StringUtils.emptyIfNull(errorMessage));
        sdk.ag().a(com.applovin.impl.sdk.s.a.e, e);
    }
}
