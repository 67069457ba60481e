/*
 * Builds a chain over a private unmodifiable copy of the step list, positioned at step 0. A null
 * registry falls back to a default one, and the given invocation becomes the parent of the first
 * step.
 */
package com.bykv.vk.openvk.preload.pipeline;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChainFactory {
    public static <IN> Callback2<IN> create(List<ChainStep> list, ChainRegistry chainRegistry, Invocation invocation) {
        if (list == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return new RealChain(Collections.unmodifiableList(new ArrayList(list)), 0, chainRegistry == null ? new ChainRegistry.DefaultRegistry() : chainRegistry, invocation);
    }
}
