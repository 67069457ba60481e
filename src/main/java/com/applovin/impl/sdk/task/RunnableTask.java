/*
 * Wraps a plain Runnable in the SDK's task type so it can be queued like other tasks. The task
 * name gets a fixed prefix, and the three-argument constructor passes false for allowJob.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.e.d;
import com.applovin.impl.sdk.o_2;

import text.StringDecoder;

public class RunnableTask extends d
{
    public final Runnable runnable;

    public RunnableTask( final o_2 sdk, final String taskName, final Runnable runnable )
    {
        this( sdk, false, taskName, runnable);
    }

    public RunnableTask( o_2 sdk, boolean allowJob, String taskName, Runnable runnable )
    {
        super( StringDecoder.decode( "" ) + taskName, sdk, allowJob );

        this.runnable = runnable;
    }

    @Override
    public void run()
    {
        runnable.run();
    }
}
