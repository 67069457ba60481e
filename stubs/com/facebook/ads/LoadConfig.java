// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

/** The load settings of one ad: the listener that gets the answer. */
public class LoadConfig<L extends AdListener> {

    public final L listener;

    public LoadConfig(L listener) {
        this.listener = listener;
    }

    public static class Builder<L extends AdListener> {
        public L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
