/*
 * Base type for one running step. The chain attaches it to the next chain, its parent step and its
 * input, then calls invoke, which may call proceed on the chain to run the remaining steps. Parent
 * links and a shared sequence number tie together all steps of one run.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;
import text.StringDecoder;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Invocation<IN, OUT> {
    public static AtomicLong idCounter = new AtomicLong();
    public Callback2 chain;
    public Invocation parent;
    public IN input;
    public ChainListener listener;
    public OUT output;
    public long sequenceNumber;

    public abstract Object invoke(Callback2<OUT> callback2, IN in) throws Throwable;

    public final void attach(Callback2 callback2, Invocation invocation, IN in, ChainListener chainListener, Object[] objArr) {
        this.chain = new ChainWrapper(callback2);
        this.parent = invocation;
        this.input = in;
        this.listener = chainListener;
        // Steps under a parent share the parent's sequence number. Only a root invocation draws a
        // fresh number from the global counter, and a negative value (the counter wrapped past
        // Long.MAX_VALUE) is rejected.
        if (invocation != null) {
            this.sequenceNumber = invocation.sequenceNumber;
        } else {
            long andIncrement = idCounter.getAndIncrement();
            this.sequenceNumber = andIncrement;
            if (andIncrement < 0) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
        }
        // Runs last, so a subclass's configure can already read the chain, parent, input and
        // listener.
        configure(objArr);
    }

    public void configure(Object... objArr) {
    }

    public final void fail(Throwable th) {
        ChainListener chainListener = this.listener;
        if (chainListener == null) {
            return;
        }
        chainListener.onError(this.chain, this, th);
    }
}
