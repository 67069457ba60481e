/*
 * Runs an ordered step list one step at a time. Each proceed call records its value as the current
 * step's output, creates the next step's invocation through the registry, and hands it a new chain
 * positioned one step further. Steps reach earlier inputs and outputs by walking parent links by
 * class, and listeners hear start, proceed, end and failure events.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;
import text.StringDecoder;

import java.util.List;

public final class RealChain implements Callback2 {
    public Invocation current;
    public int index;
    public ChainRegistry registry;
    public List<ChainStep> steps;

    public static final class ChainException extends Exception {
        public ChainException(Throwable th) {
            super(th);
        }
    }

    public RealChain(List<ChainStep> list, int i10, ChainRegistry chainRegistry, Invocation invocation) {
        this.steps = list;
        this.index = i10;
        this.registry = chainRegistry;
        this.current = invocation;
    }

    /**
     * Walks from the current step up through its parents and matches the exact class only, so a
     * subclass instance does not match; returns null when nothing matches.
     */
    private Invocation findNode(Class cls) {
        Invocation invocation = this.current;
        while (invocation != null && invocation.getClass() != cls) {
            invocation = invocation.parent;
        }
        return invocation;
    }

    @Override // com.bykv.vk.openvk.preload.pipeline.Callback2
    public final Object proceed(Object obj) throws Exception {
        Invocation invocation = this.current;
        if (invocation != null) {
            // Storing the value here is what later makes it visible to outputOf from steps further
            // down.
            invocation.output = obj;
            ChainListener chainListener3 = invocation.listener;
            if (chainListener3 != null) {
                chainListener3.onProceed(invocation.chain, invocation);
            }
        }
        // Past the last step the value is returned unchanged. For steps [A, B], B's proceed call
        // lands at index 2 and returns its argument to B.
        if (this.index >= this.steps.size()) {
            return obj;
        }
        ChainStep chainStep = this.steps.get(this.index);
        Class<? extends Invocation> cls = chainStep.interceptorClass;
        Invocation invocation2 = (Invocation) this.registry.create(cls);
        if (invocation2 == null) {
            throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode(""))
                    .append(obj).append(StringDecoder.decode("")).append(cls).toString());
        }
        ChainListener chainListener5 = chainStep.listener;
        RealChain next = new RealChain(this.steps, this.index + 1, this.registry, invocation2);
        // The current invocation becomes the new step's parent, and the step's args reach its
        // configure.
        invocation2.attach(next, this.current, obj, chainListener5, chainStep.args);
        ChainListener chainListener6 = invocation2.listener;
        if (chainListener6 != null) {
            chainListener6.onStart(invocation2.chain, invocation2);
        }
        Object invoke;
        try {
            invoke = invocation2.invoke(next, obj);
        } catch (ChainException e10) {
            Throwable cause = e10.getCause();
            ChainListener chainListener8 = invocation2.listener;
            if (chainListener8 != null) {
                chainListener8.onChainException(invocation2.chain, invocation2, cause);
            }
            throw e10;
        } catch (Throwable th) {
            ChainListener chainListener9 = invocation2.listener;
            if (chainListener9 != null) {
                chainListener9.onException(invocation2.chain, invocation2, th);
            }
            // Other failures are reported and then wrapped, so a failure in a step's invoke
            // reaches the caller as a ChainException.
            throw new ChainException(th);
        }
        ChainListener chainListener7 = invocation2.listener;
        if (chainListener7 != null) {
            chainListener7.onEnd(invocation2.chain, invocation2);
        }
        return invoke;
    }

    @Override // com.bykv.vk.openvk.preload.pipeline.Callback2
    public final Object outputOf(Class cls) {
        Invocation findNode = findNode(cls);
        if (findNode != null) {
            return findNode.output;
        }
        throw new IllegalArgumentException(text.StringDecoder.decode("").concat(String.valueOf(cls)));
    }

    @Override // com.bykv.vk.openvk.preload.pipeline.Callback2
    public final Object inputOf(Class cls) {
        Invocation findNode = findNode(cls);
        if (findNode != null) {
            return findNode.input;
        }
        throw new IllegalArgumentException(text.StringDecoder.decode("").concat(String.valueOf(cls)));
    }
}
