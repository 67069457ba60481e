/*
 * Describes one pipeline step: the invocation class to create, an optional listener, and the
 * arguments later passed to that instance's configure. Steps are made through the builder, and
 * both the builder and the constructor reject a missing class.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;
import text.StringDecoder;

public final class ChainStep {
    public Object[] args;
    public Class<? extends Invocation> interceptorClass;
    public ChainListener listener;

    public static final class Builder {
        public Object[] args;
        public Class<? extends Invocation> interceptorClass;
        public ChainListener listener;

        public final ChainStep build() {
            return new ChainStep(this, (byte) 0);
        }

        public final Builder withInterceptor(Class<? extends Invocation> cls) {
            if (cls != null) {
                this.interceptorClass = cls;
                return this;
            }
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * The byte value is unused; this only delegates to the one-argument constructor.
     */
    public ChainStep(Builder builder, byte b10) {
        this(builder);
    }

    public ChainStep(Builder builder) {
        Class<? extends Invocation> cls = builder.interceptorClass;
        this.interceptorClass = cls;
        this.listener = builder.listener;
        // The args array is stored by reference, not copied.
        this.args = builder.args;
        if (cls != null) {
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }
}
