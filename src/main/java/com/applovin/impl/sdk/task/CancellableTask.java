/*
 * Base for cancellable Callable tasks: holds the tag, the SDK, its logger, a context and a shared
 * AtomicBoolean flag. Setting the flag does not interrupt a running call; subclasses must poll it
 * themselves.
 */
package com.applovin.impl.sdk.task;

import android.content.Context;

import com.applovin.impl.sdk.o_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancellableTask implements Callable<Boolean>
{
    public final AtomicBoolean cancelled;
    public final Context context;
    public final com.applovin.impl.sdk.y logger;
    public final String tag;
    public final o_2 sdk;

    public CancellableTask( String tag, o_2 appSdk )
    {
        this.cancelled = new AtomicBoolean();
        this.tag = tag;
        this.sdk = appSdk;
        this.logger = appSdk.F();
        this.context = o_2.au();
    }

    public Context getContext()
    {
        return context;
    }

    public void setCancelled( final boolean cancelled )
    {
        this.cancelled.set( cancelled );
    }
}
